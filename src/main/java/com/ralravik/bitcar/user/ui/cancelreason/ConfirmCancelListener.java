/*
 * Click handler for the yes button of ConfirmToCancelDialog. The debouncing base drops rapid
 * repeat clicks, and an accepted click runs cancel, which delivers the reason id.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmCancelListener extends DebouncingOnClickListener {
    final ConfirmToCancelDialog_ViewBinding binding;
    final ConfirmToCancelDialog dialog;

    ConfirmCancelListener(ConfirmToCancelDialog_ViewBinding binding, ConfirmToCancelDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.cancel();
    }
}
