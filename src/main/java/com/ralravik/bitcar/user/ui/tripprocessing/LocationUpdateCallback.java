/*
 * Copies the first location of each fused location result into the activity's latitude and
 * longitude fields, overwriting the earlier values.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    final TripProcessingActivity activity;

    LocationUpdateCallback(TripProcessingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // An empty result leaves the previous coordinates as they were; when a batch holds several
        // fixes, only the first is used.
        if (locationResult.getLocations().size() > 0) {
            activity.latitude = locationResult.getLocations().get(0).getLatitude();
            activity.longitude = locationResult.getLocations().get(0).getLongitude();
        }
    }
}
