/*
 * Declares the Retrofit GET for cancel reasons, sending the session key as the Authorization
 * header.
 */
package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.PlaceListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

import retrofit2.http.Header;

public interface ReasonApi {
    @GET("cancel_reason")
    Observable<PlaceListResponse> getCancelReason(@Header("Authorization") String sessionKey);
}
