/*
 * Hands the outcome of a Retrofit call that yields a CardResponse to a listener held only weakly,
 * passing HTTP responses to ApiClient.handleResponse under the name "add_cards" and transport
 * failures straight to the listener.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.CardResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddCardCallback implements Callback<CardResponse> {
    /**
     * Holding the listener weakly lets it be collected while a request is in flight; once it is
     * cleared, both callbacks silently drop the result.
     */
    final ApiClient owner; final WeakReference listenerRef;

    AddCardCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<CardResponse> call, Response<CardResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "add_cards", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<CardResponse> call, Throwable t) {
        // Concatenating with "" turns a null exception message into the text "null" instead of
        // passing null on.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
