package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.PlaceListResponse;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import d.c.h_2;

import java.util.List;

/**
 * Reason lookups. getReasons reads local storage, while getCancelReason asks the server.
 */
public interface ReasonRepository {
    h_2<List<PlacePayload>> getReasons();

    h_2<PlaceListResponse> getCancelReason();
}
