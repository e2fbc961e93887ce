/*
 * Receives trip-status socket events and logs the argument count. When at least one argument
 * exists, it posts a TripStatusRunnable with the whole array to the UI thread; empty events are
 * dropped.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.utils.Logger;

import io.socket.emitter.Emitter;

class TripStatusListener implements Emitter.Listener {

    final TripProcessingActivity activity;

    TripStatusListener(TripProcessingActivity tripProcessingActivity) {
        this.activity = tripProcessingActivity;
    }

    @Override
    public void call(Object... args) {
        Logger.log("TRIP_STATUS  " + args.length);
        if (args.length > 0) {
            activity.runOnUiThread(new TripStatusRunnable(this, args));
        }
    }
}
