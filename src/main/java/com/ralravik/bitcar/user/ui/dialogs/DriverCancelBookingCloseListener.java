/*
 * Forwards a tap on the cancel-booking dialog's close view to DriverCancelBookingDialog.close().
 * The ButterKnife debouncing base drops repeat taps that arrive before clicks are re-enabled on
 * the main thread.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverCancelBookingCloseListener extends DebouncingOnClickListener {
    final DriverCancelBookingDialog dialog;
    final DriverCancelBookingDialog_ViewBinding binding;

    DriverCancelBookingCloseListener(DriverCancelBookingDialog_ViewBinding binding, DriverCancelBookingDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.close();
    }
}
