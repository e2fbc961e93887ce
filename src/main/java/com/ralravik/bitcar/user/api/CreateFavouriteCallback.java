/*
 * Delivers an untyped Object response to a weakly held listener through ApiClient.handleResponse
 * under "create_favourite", or reports a failure's message through onError.
 */
package com.ralravik.bitcar.user.api;

import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Object type matches ApiService.createFavouritePlace, so the listener gets no model class for
 * the reply.
 */
class CreateFavouriteCallback implements Callback<Object> {
    final ApiClient owner; final WeakReference listenerRef;

    CreateFavouriteCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "create_favourite", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Sends "null" as text when the exception has no message.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
