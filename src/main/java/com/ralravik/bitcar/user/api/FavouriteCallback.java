/*
 * Receives saved places from the server and stores the returned list through RealmManager. It then
 * forwards the response to ApiClient.handleResponse tagged "get_favourite", but only if the view
 * behind the weak reference still exists. Failures go only to the view's onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import com.ralravik.bitcar.user.storage.RealmManager;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavouriteCallback implements Callback<SavedPlaceResponse> {
    final WeakReference<ApiCallback> viewRef;
    final ApiClient owner;

    FavouriteCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<SavedPlaceResponse> call, Response<SavedPlaceResponse> response) {
        // Storing happens before the view check, so places are saved even after the view is gone.
        if (response.body() != null) {
            RealmManager.getInstance().saveList(response.body().getData());
        }
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "get_favourite", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<SavedPlaceResponse> call, Throwable t) {
        if (this.viewRef.get() != null) {
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null.
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
