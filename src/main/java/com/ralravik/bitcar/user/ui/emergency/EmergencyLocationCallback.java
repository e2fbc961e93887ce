/*
 * Copies the first location of each batch from the fused provider into the activity's latitude and
 * longitude, which callPolice and the countdown read.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class EmergencyLocationCallback extends LocationCallback {
    final EmergencyActivity activity;

    EmergencyLocationCallback(EmergencyActivity emergency) {
        this.activity = emergency;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Null or empty results keep the previous coordinates.
        if (locationResult == null) {
            return;
        }
        if (locationResult.getLocations().size() > 0) {
            this.activity.latitude = locationResult.getLocations().get(0).getLatitude();
            this.activity.longitude = locationResult.getLocations().get(0).getLongitude();
        }
    }
}
