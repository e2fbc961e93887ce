/*
 * Contract with two sources of cancel reasons: converted payloads, and the raw server list.
 */
package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.PlaceListResponse;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import io.reactivex.Observable;

import java.util.List;

public interface ReasonRepository {
    Observable<List<PlacePayload>> getReasons();

    Observable<PlaceListResponse> getCancelReason();
}
