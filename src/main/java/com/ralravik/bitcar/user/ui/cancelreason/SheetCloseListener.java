/*
 * Click handler for the close icon of CancelReasonBottomSheet. The debouncing base drops rapid
 * repeat clicks, and an accepted click hides the sheet through its behavior.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SheetCloseListener extends DebouncingOnClickListener {
    final CancelReasonBottomSheet_ViewBinding binding;
    final CancelReasonBottomSheet sheet;

    SheetCloseListener(CancelReasonBottomSheet_ViewBinding binding, CancelReasonBottomSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.close();
    }
}
