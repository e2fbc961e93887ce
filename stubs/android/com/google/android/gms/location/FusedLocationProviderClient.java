// Stand-in for the fused location provider (a device): updates come from the app-wide android.location.LocationManager's
// GPS and network providers (only the network one below high accuracy), one LocationResult per location they report;
// the last location is the newest that any of its providers last reported.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override public void onProviderEnabled(String provider) {
            }

            @Override public void onProviderDisabled(String provider) {
            }
        };
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        for (String provider : SettingsClient.providers(request)) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
            }
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    /** The newest position that a provider last reported, or null. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getAllProviders()) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
        }
        return Tasks.forResult(last);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
