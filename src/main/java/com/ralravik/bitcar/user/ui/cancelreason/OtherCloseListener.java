/*
 * Click handler for the cancel button of CancelReasonOtherDialog. The debouncing base drops rapid
 * repeat clicks, and an accepted click dismisses without sending the note.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherCloseListener extends DebouncingOnClickListener {
    final CancelReasonOtherDialog_ViewBinding binding;
    final CancelReasonOtherDialog dialog;

    OtherCloseListener(CancelReasonOtherDialog_ViewBinding binding, CancelReasonOtherDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
