/*
 * Click handler for the confirm button of CancelReasonOtherDialog. The debouncing base drops rapid
 * repeat clicks, and an accepted click runs confirm, which sends the reason id and note.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherConfirmListener extends DebouncingOnClickListener {
    final CancelReasonOtherDialog_ViewBinding binding;
    final CancelReasonOtherDialog dialog;

    OtherConfirmListener(CancelReasonOtherDialog_ViewBinding binding, CancelReasonOtherDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.confirm();
    }
}
