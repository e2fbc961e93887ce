package com.ralravik.bitcar.user.maps;

import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;

import d.c.h_2;

import java.util.Map;

/**
 * The key is given by the caller on each call, not read from the session.
 */
public interface MapsRepository {

    h_2<GeocodeResponse> geocode(double lat, double lng, String key);

    h_2<DirectionsResponse> getDirections(Map<String, String> params);
}
