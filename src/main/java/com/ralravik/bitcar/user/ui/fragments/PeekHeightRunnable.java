/*
 * Runnable that sizes the fragment's bottom sheet from the card's measured height and then
 * attaches the slide listener.
 */
package com.ralravik.bitcar.user.ui.fragments;

class PeekHeightRunnable implements Runnable {
    final DriverArrivedFragment fragment;

    PeekHeightRunnable(DriverArrivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        double cardViewHeight = fragment.cardView.getMeasuredHeight();
        // Peek is the card height plus a 3.5th of it, truncated: a 350 px card gives 350 + 100 =
        // 450.
        int peekHeight = (int) (cardViewHeight + (cardViewHeight / 3.5));
        fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
        fragment.bottomSheetBehavior.setBottomSheetCallback(new SheetSlideListener(this));
    }
}
