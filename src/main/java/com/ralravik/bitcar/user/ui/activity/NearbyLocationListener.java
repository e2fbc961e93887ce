/*
 * Listens for socket connection changes on behalf of a TripProcessingActivity. It ignores connects
 * and, on disconnect, posts a NearbyUpdateTask to the activity's UI thread.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

class NearbyLocationListener implements SocketManager.ConnectionListener {
    final TripProcessingActivity activity;

    NearbyLocationListener(TripProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // The disconnect is handled on the UI thread, not on the thread that delivered it.
        this.activity.runOnUiThread(new NearbyUpdateTask(this));
    }
}
