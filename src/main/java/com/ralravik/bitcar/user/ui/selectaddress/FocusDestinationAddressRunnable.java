/*
 * Moves focus to the destination field and then makes it focusable in touch mode, so later taps
 * can focus it.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

class FocusDestinationAddressRunnable implements Runnable {
    final SelectDestinationActivity activity;

    FocusDestinationAddressRunnable(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.etDestinationAddress.requestFocus();
        activity.etDestinationAddress.setFocusableInTouchMode(true);
    }
}
