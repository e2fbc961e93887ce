/*
 * Hands a TripResponse call's result to a weakly held listener through ApiClient.handleResponse
 * named "trip_detail", or passes a transport failure's message to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.trip.TripResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TripResponse is the type of ApiService.getTrip, the single-trip lookup by id.
 */
class TripDetailCallback implements Callback<TripResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    TripDetailCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<TripResponse> call, Response<TripResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "trip_detail", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<TripResponse> call, Throwable t) {
        // No failure is reported once the weakly held listener has been collected.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
