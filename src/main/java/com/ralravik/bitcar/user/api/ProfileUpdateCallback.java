/*
 * Routes the result of a profile update into ApiClient.handleResponse under the tag
 * "user_update_profile", and failures to onError. The view is reached through a weak reference,
 * and both paths do nothing once it has been cleared.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.ProfileResponse2;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<ProfileResponse2> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    ProfileUpdateCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<ProfileResponse2> call, Response<ProfileResponse2> response) {
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "user_update_profile", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<ProfileResponse2> call, Throwable t) {
        if (this.viewRef.get() != null) {
            // Concatenation with "" means the view always receives a non-null string.
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
