/*
 * Lets callers geocode from numeric coordinates and request directions with a parameter map they
 * build. The key is passed in explicitly rather than read from preferences.
 */
package com.ralravik.bitcar.user.maps;

import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface MapsRepository {

    Observable<GeocodeResponse> geocode(double lat, double lng, String key);

    Observable<DirectionsResponse> getDirections(Map<String, String> params);
}
