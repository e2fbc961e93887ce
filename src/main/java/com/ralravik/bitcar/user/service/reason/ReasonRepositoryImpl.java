/*
 * Serves cancel reasons from two sources. getReasons reads stored Place2 records through
 * ReasonLoader, and getCancelReason calls ReasonApi with the current session key. Neither path
 * writes the server list into storage here.
 */
package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.Place2;
import com.ralravik.bitcar.user.ride.place.PlaceListResponse;
import com.ralravik.bitcar.user.ride.place.PlacePayload;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ReasonRepositoryImpl implements ReasonRepository {
    private UserPreferences preferences;

    private ReasonApi service;

    public ReasonRepositoryImpl(ReasonApi service, UserPreferences preferences) {
        this.service = service;
        this.preferences = preferences;
    }

    /**
     * Keeps the input order and returns an empty list for empty input; a null list would throw
     * here.
     */
    final List<PlacePayload> convertReasons(List<Place2> realmResults) {
        List<PlacePayload> items = new ArrayList<>();
        for (Place2 realmItem : realmResults) {
            items.add(new PlacePayload(realmItem));
        }
        return items;
    }

    @Override
    public Observable<List<PlacePayload>> getReasons() {
        // fromCallable defers the storage read until subscription and emits one converted list, or
        // an error if the loader throws.
        return Observable.fromCallable(new ReasonLoader(this));
    }

    @Override
    public Observable<PlaceListResponse> getCancelReason() {
        return service.getCancelReason(preferences.getSessionKey());
    }
}
