/*
 * On the UI thread, parses the first event argument with Gson into a Ride and makes it the
 * activity's currentRide. It then plays the status sound and updates the trip status with the
 * chat-push flag off.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.utils.Logger;
import com.google.gson.Gson;

class TripStatusRunnable implements Runnable {

    final TripStatusListener listener;
    final Object[] args;

    TripStatusRunnable(TripStatusListener tripStatusListener, Object[] args) {
        this.listener = tripStatusListener;
        this.args = args;
    }

    @Override
    public void run() {
        try {
            Logger.log(String.valueOf(args[0]));
            // currentRide is replaced before the null check, so a JSON null clears the previous
            // ride; a parse failure is caught and printed and leaves currentRide unchanged.
            listener.activity.currentRide = new Gson().fromJson(String.valueOf(args[0]), Ride.class);
            if (listener.activity.currentRide != null) {
                listener.activity.playStatusSound(listener.activity.currentRide);
                listener.activity.updateTripStatus(listener.activity.currentRide, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
