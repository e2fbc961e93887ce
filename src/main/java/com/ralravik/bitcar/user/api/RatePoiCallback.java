package com.ralravik.bitcar.user.api;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for submitting a trip rating. The body is untyped, so only the "rate_poi" tag tells the
 * view which request finished.
 */
class RatePoiCallback implements Callback<Object> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    RatePoiCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // A collected view means the result is dropped without any error.
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "rate_poi", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
