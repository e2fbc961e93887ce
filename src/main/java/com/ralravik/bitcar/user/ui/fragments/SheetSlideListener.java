/*
 * Bottom sheet callback that fades the fragment's buttons as the sheet slides; state changes are
 * ignored.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class SheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
    final PeekHeightRunnable parent;

    SheetSlideListener(PeekHeightRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {


    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // Alpha falls as the sheet opens: offset 0.25 gives 0.75, fully expanded (1) gives 0.
        parent.fragment.setButtonsAlpha(1 - slideOffset);
    }
}
