/*
 * Click handler for the no button of ConfirmToCancelDialog. The debouncing base drops rapid repeat
 * clicks, and an accepted click only dismisses, with no result.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmCloseListener extends DebouncingOnClickListener {
    final ConfirmToCancelDialog_ViewBinding binding;
    final ConfirmToCancelDialog dialog;

    ConfirmCloseListener(ConfirmToCancelDialog_ViewBinding binding, ConfirmToCancelDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.close();
    }
}
