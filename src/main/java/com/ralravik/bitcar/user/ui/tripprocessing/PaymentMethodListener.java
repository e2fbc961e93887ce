/*
 * Handles a payment-method socket event by logging it and showing the balance dialog through
 * runOnUiThread; the event's arguments are used only in the log.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.utils.Logger;

import io.socket.emitter.Emitter;

class PaymentMethodListener implements Emitter.Listener {

    final TripProcessingActivity activity;

    PaymentMethodListener(TripProcessingActivity tripProcessingActivity) {
        this.activity = tripProcessingActivity;
    }

    @Override
    public void call(Object... args) {
        // Joining the array to a string logs its identity, not its contents.
        Logger.log("CHANGE_PAYMENT_METHOD  " + args);
        activity.runOnUiThread(new PaymentDialogRunnable(this));
    }
}
