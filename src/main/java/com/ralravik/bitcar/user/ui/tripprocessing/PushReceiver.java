package com.ralravik.bitcar.user.ui.tripprocessing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * A trip push that arrives while the app is in front reloads the known ride from the server.
 */
class PushReceiver extends BroadcastReceiver {

    final TripProcessingActivity activity;

    PushReceiver(TripProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Until a ride id is known, a push is ignored. The intent's contents are never read, so
        // any broadcast reloads the ride.
        if (!TextUtils.isEmpty(activity.rideId)) {
            activity.fetchTrip(activity.rideId);
        }
    }
}
