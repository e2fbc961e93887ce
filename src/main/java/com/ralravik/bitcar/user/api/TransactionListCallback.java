/*
 * Sends a WalletListResponse call's result to a weakly held listener, passing responses through
 * ApiClient.handleResponse as "transaction_list" and failures to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.WalletListResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WalletListResponse is returned by both getTransactions and getTransactionsPaged, so first and
 * later pages reach the listener under the same name.
 */
class TransactionListCallback implements Callback<WalletListResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    TransactionListCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<WalletListResponse> call, Response<WalletListResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "transaction_list", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<WalletListResponse> call, Throwable t) {
        // The listener sees "null" as the text when the exception has no message.
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
