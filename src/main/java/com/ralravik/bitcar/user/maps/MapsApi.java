package com.ralravik.bitcar.user.maps;

import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;

import d.c.h_2;

import i.c.f_2;
import i.c.s;
import i.c.t;

import java.util.Map;

public interface MapsApi {

    /**
     * No Authorization header is sent; the key goes only in the query.
     */
    @f_2("api/geocode/json")
    h_2<GeocodeResponse> geocode(@s("latlng") String latlng, @s("key") String key);

    @f_2("api/directions/json")
    h_2<DirectionsResponse> getDirections(@t Map<String, String> params);
}
