/*
 * Delivers a Ride reply to ApiClient.handleResponse with the tag "trip_detail", and failures to
 * onError. Nothing is delivered once the weakly held view has been cleared.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.Ride;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TripDetailCallback2 implements Callback<Ride> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    TripDetailCallback2(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<Ride> call, Response<Ride> response) {
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "trip_detail", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<Ride> call, Throwable t) {
        if (this.viewRef.get() != null) {
            // The "" prefix turns a null failure message into the text "null".
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
