/*
 * Returns the RideQuote reply of postEstimate to the weakly held ApiCallback, tagged estimate_req
 * through handleResponse; a transport failure becomes onFailure with the throwable's message.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.RideQuote;

import java.lang.ref.WeakReference;

class EstimateCallback implements retrofit2.Callback<RideQuote> {

    final ApiClient owner;

    /**
     * Checked before every delivery; a collected listener means the reply is dropped.
     */
    final WeakReference listenerRef;

    EstimateCallback(ApiClient owner, WeakReference listenerRef){
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<RideQuote> call, retrofit2.Response<RideQuote> response) {
        if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "estimate_req", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<RideQuote> call, Throwable t) {
        // The message is prefixed with "", so a null message arrives as the text null.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
