/*
 * Lets callers look up drivers with coordinates alone. The implementation supplies the session key
 * and reads the stored current position.
 */
package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.model3.GeoLocation;
import com.ralravik.bitcar.user.location.LocationListResponse;

import io.reactivex.Observable;

public interface DriversRepository {

    Observable<LocationListResponse> getNearbyDrivers(double latitude, double longitude);

    GeoLocation getCurrentLocation();
}
