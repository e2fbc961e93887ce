/*
 * Retrofit interface for the directions lookup; each map entry becomes one query parameter on the
 * GET request.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.DirectionsResponse;

import java.util.Map;

public interface DirectionsApi {
    @retrofit2.http.GET("api/directions/json")
    retrofit2.Call<DirectionsResponse> getDirections(@retrofit2.http.QueryMap Map<String, String> map);
}
