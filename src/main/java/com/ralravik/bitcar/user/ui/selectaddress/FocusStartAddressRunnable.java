/*
 * Moves focus to the start field and then makes it focusable in touch mode, so later taps can
 * focus it.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

class FocusStartAddressRunnable implements Runnable {
    final SelectDestinationActivity activity;

    FocusStartAddressRunnable(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.etStartAddress.requestFocus();
        activity.etStartAddress.setFocusableInTouchMode(true);
    }
}
