/*
 * Declares Retrofit requests for reverse geocoding, which takes a latlng string and a key, and for
 * directions, which takes a query map of any entries.
 */
package com.ralravik.bitcar.user.maps;

import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface MapsApi {

    @GET("api/geocode/json")
    Observable<GeocodeResponse> geocode(@Query("latlng") String latlng, @Query("key") String key);

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("api/directions/json")
    Observable<DirectionsResponse> getDirections(@QueryMap Map<String, String> params);
}
