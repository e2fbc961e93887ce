// Stand-in for the location SettingsClient (a device): the settings suffice when a provider the requests need is
// enabled in android.location.LocationManager; with no settings dialog here, a failure cannot be resolved.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingsClient {
    // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
    private static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
    private final LocationManager manager;

    SettingsClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        for (LocationRequest r : request.requests) {
            boolean enabled = false;
            for (String provider : providers(r)) enabled |= manager.isProviderEnabled(provider);
            // A disabled provider always ends in a plain ApiException with code 8502, never a
            // resolvable exception that could open a settings dialog as the Play services client
            // can.
            if (!enabled) return Tasks.forException(new ApiException(new Status(SETTINGS_CHANGE_UNAVAILABLE)));
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }

    static List<String> providers(LocationRequest request) {
        return request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : Collections.singletonList(LocationManager.NETWORK_PROVIDER);
    }
}
