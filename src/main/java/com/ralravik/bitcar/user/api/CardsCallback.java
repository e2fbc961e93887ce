/*
 * Sends the result of a CardsResponse call to a weakly held listener: any HTTP response goes
 * through ApiClient.handleResponse named "cards_list", and a transport failure goes to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.CardsResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CardsResponse is what ApiService.getCards returns, unlike the CardResponse used by the
 * single-card callbacks.
 */
class CardsCallback implements Callback<CardsResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    CardsCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<CardsResponse> call, Response<CardsResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "cards_list", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<CardsResponse> call, Throwable t) {
        // The message becomes "null" as text when the Throwable carries none.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
