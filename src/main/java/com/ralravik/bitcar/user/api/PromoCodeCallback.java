/*
 * Sends promotion-code validation replies, typed as PriceChange, to ApiClient.handleResponse
 * tagged "validate_promotion_code", and failures to onError. Both happen only while the weakly
 * referenced view is still alive.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.price.PriceChange;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PromoCodeCallback implements Callback<PriceChange> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    PromoCodeCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<PriceChange> call, Response<PriceChange> response) {
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "validate_promotion_code", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<PriceChange> call, Throwable t) {
        if (this.viewRef.get() != null) {
            // A null failure message arrives as the text "null".
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
