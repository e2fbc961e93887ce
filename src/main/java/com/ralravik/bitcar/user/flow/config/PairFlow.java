/*
 * Asks the drivers repository for drivers near a coordinate and returns the resulting
 * LocationListResponse stream.
 */
package com.ralravik.bitcar.user.flow.config;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.location.LocationListResponse;
import com.ralravik.bitcar.user.request.geo.LatLng2;
import com.ralravik.bitcar.user.drivers.DriversRepository;

import io.reactivex.Observable;

public class PairFlow extends UseCase<LocationListResponse, LatLng2> {
    private DriversRepository source;

    public PairFlow(DriversRepository source) {
        this.source = source;
    }

    @Override protected Observable<LocationListResponse> createObservable(LatLng2 request) {
        // Latitude and longitude are passed as separate values. A null request throws
        // NullPointerException here, before any stream exists.
        return source.getNearbyDrivers(request.latitude, request.longitude);
    }

    /**
     * Only stores the request in the inherited params field.
     */
    public void setRequest(LatLng2 request) {
        this.params = request;
    }
}
