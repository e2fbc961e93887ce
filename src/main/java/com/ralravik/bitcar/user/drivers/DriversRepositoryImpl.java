/*
 * Forwards nearby-driver queries to the API with the stored session key, and builds the current
 * position from stored coordinates.
 */
package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.model3.GeoLocation;
import com.ralravik.bitcar.user.location.LocationListResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class DriversRepositoryImpl implements DriversRepository {

    private DriversApi api;
    private UserPreferences session;

    public DriversRepositoryImpl(DriversApi api, UserPreferences session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public GeoLocation getCurrentLocation() {
        return new GeoLocation(session.getLatitude(), session.getLongitude());
    }

    @Override
    public Observable<LocationListResponse> getNearbyDrivers(double latitude, double longitude) {
        // The session key is read on every call rather than once at construction, so a key stored
        // after this object was built is used by the next request.
        return api.getNearbyDrivers(session.getSessionKey(), latitude, longitude);
    }
}
