package com.ralravik.bitcar.user.ui.activity;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Location callback for the nearby search. It writes coordinates directly into the activity's
 * fields.
 */
class NearbyLocationCallback extends LocationCallback {
    final FindingNearByActivity activity;

    NearbyLocationCallback(FindingNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Keeps the first reported location as the current position
        if (locationResult != null && locationResult.F().size() > 0) {
            this.activity.latitude = ((Location) locationResult.F().get(0)).getLatitude();
            this.activity.longitude = ((Location) locationResult.F().get(0)).getLongitude();
        }
    }
}
