/*
 * Passes a TripListResponse call's result to a weakly held listener, with HTTP responses going
 * through ApiClient.handleResponse as "trip_history" and failures going to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.trip.TripListResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TripListResponse is returned by both getTripHistory and getUpcomingTrips, so any caller using
 * this class gets either list reported as "trip_history".
 */
class TripHistoryCallback implements Callback<TripListResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    TripHistoryCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<TripListResponse> call, Response<TripListResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "trip_history", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<TripListResponse> call, Throwable t) {
        // A null exception message is passed on as the text "null".
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
