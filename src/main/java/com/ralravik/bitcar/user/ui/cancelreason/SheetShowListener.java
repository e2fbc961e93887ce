/*
 * On-show listener that stores the bottom sheet's behavior in the sheet's behavior field, which
 * close() uses later.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.widget.FrameLayout;

import com.ralravik.bitcar.user.R;

class SheetShowListener implements DialogInterface.OnShowListener {
    final CancelReasonBottomSheet sheet;

    SheetShowListener(CancelReasonBottomSheet cancelReasonBottomSheet) {
        this.sheet = cancelReasonBottomSheet;
    }

    // Expands the sheet as soon as the dialog is shown
    @Override
    public void onShow(DialogInterface dialog) {
        // The dialog must be a BottomSheetDialog or this cast throws ClassCastException;
        // design_bottom_sheet is the design library's id for the sheet container.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        sheet.behavior = BottomSheetBehavior.from(bottomSheet);
        // Skipping the collapsed state makes a downward drag go straight to hidden instead of
        // stopping half open.
        sheet.behavior.setSkipCollapsed(true);
        sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
