/*
 * Returns the Ride created by createTrip to the weakly held ApiCallback, tagged start_trip through
 * handleResponse; network failures go to onFailure with the throwable's message.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.Ride;

import java.lang.ref.WeakReference;

class StartTripCallback implements retrofit2.Callback<Ride> {

    final ApiClient owner;

    final WeakReference listenerRef;

    StartTripCallback(ApiClient owner, WeakReference listenerRef){
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<Ride> call, retrofit2.Response<Ride> response) {
        // A collected listener means the reply is dropped without any error.
        if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "start_trip", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Ride> call, Throwable t) {
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
