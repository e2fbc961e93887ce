/*
 * Returns the list of RideEstimate from getEstimates to the weakly held ApiCallback under the tag
 * estimate_price, by way of handleResponse. A network failure becomes onFailure with the
 * throwable's message, or nothing at all if the listener has gone.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.RideEstimate;

import java.lang.ref.WeakReference;
import java.util.List;

class EstimatePriceCallback implements retrofit2.Callback<List<RideEstimate>> {
    final ApiClient owner;

    /**
     * Weak, so a listener that is no longer referenced elsewhere can be collected while the call
     * is pending.
     */
    final WeakReference listenerRef;

    EstimatePriceCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<List<RideEstimate>> call, retrofit2.Response<List<RideEstimate>> response) {
        if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "estimate_price", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<RideEstimate>> call, Throwable t) {
        // A null throwable message arrives as the text null.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
