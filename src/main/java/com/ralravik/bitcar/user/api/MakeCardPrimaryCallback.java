/*
 * Passes the outcome of a CardResponse call to a weakly held listener, sending responses through
 * ApiClient.handleResponse as "makeCardPrimary" and failures through onError with the exception
 * message.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.CardResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CardResponse is also the result of ApiService.updateCard, the PATCH on cards/{card_id} that
 * takes no body.
 */
class MakeCardPrimaryCallback implements Callback<CardResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    MakeCardPrimaryCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<CardResponse> call, Response<CardResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "makeCardPrimary", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<CardResponse> call, Throwable t) {
        // String concatenation keeps the reported text non-null even when getMessage returns null.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
