/*
 * Receives location updates from the Play Services fused provider and writes the coordinates
 * straight into the latitude and longitude fields of the TripProcessingActivity it holds. Nothing
 * else is notified, so the activity sees the new values only when it next reads those fields.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

class NearbyLocationCallback extends LocationCallback {
    final TripProcessingActivity activity;

    NearbyLocationCallback(TripProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Keeps the first reported location as the current position
        if (locationResult != null && locationResult.getLocations().size() > 0) {
            // Latitude and longitude come from the same Location object, so the pair always
            // matches.
            this.activity.latitude = locationResult.getLocations().get(0).getLatitude();
            this.activity.longitude = locationResult.getLocations().get(0).getLongitude();
        }
    }
}
