/*
 * Passes the directions reply for getDirections to the weakly held ApiCallback, or turns a network
 * failure into onFailure; nothing is delivered once the listener has been collected.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.DirectionsResponse;

import java.lang.ref.WeakReference;

class DirectionsCallback implements retrofit2.Callback<DirectionsResponse> {

    final ApiClient owner;

    final WeakReference listenerRef;

    DirectionsCallback(ApiClient owner, WeakReference listenerRef){
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<DirectionsResponse> call, retrofit2.Response<DirectionsResponse> response) {
        // Skips handleResponse, so error replies also arrive through onResponse under
        // map_direction, and the listener must check isSuccessful itself.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onResponse("map_direction", response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DirectionsResponse> call, Throwable t) {
        // The concatenation turns a null throwable message into the text null, so the argument is
        // never null.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
