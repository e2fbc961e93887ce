/*
 * Passes notification replies to ApiClient.handleResponse with the tag "notification_res", and
 * failures to the view's onError. The view is held weakly, so a closed screen is skipped rather
 * than kept in memory until the call finishes.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.notification.NotificationResponse;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCallback implements Callback<NotificationResponse> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    NotificationCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "notification_res", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        // A failure with a null message is sent as the text "null".
        if (this.viewRef.get() != null) {
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
