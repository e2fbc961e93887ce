package com.ralravik.bitcar.user.ui.signup;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the device's positions for the country check: the last known one, then the first check
 * runs; each later one is stored for the retry dialog.
 */
class DeviceLocationListener extends LocationCallback implements OnCompleteListener<Location> {
    final SignUpActivity activity;

    DeviceLocationListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Every later position is stored too, for the retry dialog.
        activity.storePosition(result.getLastLocation());
    }

    @Override
    public void onComplete(Task<Location> task) {
        // The result can be null when the device has no last position; storePosition receives that
        // null.
        if (task.isSuccessful()) activity.storePosition(task.getResult());
        // Runs once per task, whether or not a position was stored.
        activity.checkLocation();
    }
}
