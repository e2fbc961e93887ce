/*
 * Turns numeric coordinates into the API's latlng string and passes directions parameters through
 * unchanged.
 */
package com.ralravik.bitcar.user.maps;

import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;

import io.reactivex.Observable;

import java.util.Map;

public class MapsRepositoryImpl implements MapsRepository {

    private MapsApi api;

    public MapsRepositoryImpl(MapsApi api) {
        this.api = api;
    }

    @Override
    public Observable<GeocodeResponse> geocode(double lat, double lng, String key) {
        // Concatenation uses Java's double-to-string form, so 12.5 and -3.0 give "12.5,-3.0", with
        // no rounding and no spaces.
        return api.geocode(lat + "," + lng, key);
    }

    @Override
    public Observable<DirectionsResponse> getDirections(Map<String, String> params) {
        return api.getDirections(params);
    }
}
