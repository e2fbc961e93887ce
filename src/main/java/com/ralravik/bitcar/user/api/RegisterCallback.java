/*
 * Hands the SessionResponse from a registration call to a weakly held listener, passing HTTP
 * responses through ApiClient.handleResponse named "register" and failures to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.SessionResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SessionResponse is the type of ApiService.createPassenger, the only endpoint there sent without
 * an Authorization header.
 */
class RegisterCallback implements Callback<SessionResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    RegisterCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "register", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<SessionResponse> call, Throwable t) {
        // Nothing is reported if the listener was collected before the request ended.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
