/*
 * Declares a Retrofit endpoint that asks the server for drivers near a latitude and longitude,
 * sending the caller's session key as the Authorization header.
 */
package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.location.LocationListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DriversApi {

    @GET("drivers/get_nearby_drivers")
    Observable<LocationListResponse> getNearbyDrivers(
            @Header("Authorization") String sessionKey,
            @Query("latitude") double latitude,
            @Query("longitude") double longitude
    );
}
