/*
 * Shows an alert dialog on the listener's activity with the not-enough-balance message and an OK
 * button; its null listener just dismisses the dialog.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.app.AlertDialog;

import com.ralravik.bitcar.user.R;

class PaymentDialogRunnable implements Runnable {

    final PaymentMethodListener listener;

    PaymentDialogRunnable(PaymentMethodListener paymentMethodListener) {
        this.listener = paymentMethodListener;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(listener.activity)
                .setMessage(R.string.notEnoughBalance)
                .setPositiveButton(R.string.ok, null)
                .create().show();
    }
}
