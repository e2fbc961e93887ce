package com.ralravik.bitcar.user.api;

import android.text.TextUtils;

import com.ralravik.bitcar.user.model.UrlResponse;

import java.lang.ref.WeakReference;

/**
 * An upload counts as successful only when the body carries a non-empty URL. A successful reply
 * with a missing body or an empty URL is reported as an empty failure; error replies go to
 * handleResponse.
 */
class UploadImageCallback implements retrofit2.Callback<UrlResponse> {

    final ApiClient owner;

    final WeakReference listenerRef;

    UploadImageCallback(ApiClient owner, WeakReference listenerRef){
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<UrlResponse> call, retrofit2.Response<UrlResponse> response) {
        if (response.isSuccessful() && (response.body() == null || TextUtils.isEmpty(response.body().getUrl()))) {
            if (this.listenerRef.get() != null) {
                ((ApiCallback)this.listenerRef.get()).onFailure("");
            }
        } else if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "upload_image", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<UrlResponse> call, Throwable t) {
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
