package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.DirectionsResponse;

import java.util.Map;

/**
 * The map becomes query parameters on the maps base URL.
 */
public interface DirectionsApi {
    @i.c.f_2("api/directions/json")
    i.b_2<DirectionsResponse> getDirections(@i.c.t Map<String, String> map);
}
