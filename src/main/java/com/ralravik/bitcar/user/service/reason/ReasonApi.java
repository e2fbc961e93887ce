package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.PlaceListResponse;

import d.c.h_2;

import i.c.f_2;

import retrofit2.http.Header;

/**
 * Retrofit endpoint for cancel reasons. It needs the session key in the Authorization header.
 */
public interface ReasonApi {
    @f_2("cancel_reason")
    h_2<PlaceListResponse> getCancelReason(@Header("Authorization") String sessionKey);
}
