/*
 * Passes the outcome of a Ride-typed Retrofit call to a weakly held listener, sending HTTP
 * responses through ApiClient.handleResponse as "cancel_trip" and failures to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.Ride;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ride is the type of createTrip, getCurrentTrip, cancelTrip and finishTrip alike, so only the
 * fixed name sets this class apart.
 */
class CancelTripCallback implements Callback<Ride> {
    final ApiClient owner; final WeakReference listenerRef;

    CancelTripCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<Ride> call, Response<Ride> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "cancel_trip", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<Ride> call, Throwable t) {
        // When the listener has already been collected, the failure is dropped with nothing
        // logged.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
