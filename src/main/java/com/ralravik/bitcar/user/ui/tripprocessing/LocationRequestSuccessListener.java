/*
 * Once the location settings check succeeds, starts fused location updates using the stored
 * request and delivers them to the activity's locationCallback.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.annotation.SuppressLint;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationRequestSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    final TripProcessingActivity activity;

    final LocationRequest request;

    LocationRequestSuccessListener(TripProcessingActivity tripProcessingActivity, LocationRequest locationRequest) {
        this.activity = tripProcessingActivity;
        this.request = locationRequest;

    }

    /**
     * The lint permission check is suppressed, so location permission must already be granted
     * before this listener is registered.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        activity.fusedLocationClient.requestLocationUpdates(request, activity.locationCallback, null);
    }
}
