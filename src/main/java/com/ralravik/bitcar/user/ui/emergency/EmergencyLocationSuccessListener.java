/*
 * Starts fused location updates once the settings check in startLocationUpdates succeeds. It uses
 * the same 15 s request and the activity's callback.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.annotation.SuppressLint;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class EmergencyLocationSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final EmergencyActivity activity;
    final LocationRequest request;

    EmergencyLocationSuccessListener(EmergencyActivity emergencyActivity, LocationRequest locationRequest) {
        this.activity = emergencyActivity;
        this.request = locationRequest;
    }

    /**
     * A null Looper delivers callbacks on the calling thread's looper. The lint suppression
     * silences the permission warning for this call.
     */
    @Override
    @SuppressLint({"MissingPermission"})
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        this.activity.fusedLocationClient.requestLocationUpdates(this.request, this.activity.locationCallback, null);
    }
}
