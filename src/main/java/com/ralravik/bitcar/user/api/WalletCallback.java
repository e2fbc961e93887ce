/*
 * Routes a WalletsResponse call's result to a weakly held listener: HTTP responses go through
 * ApiClient.handleResponse named "wallets", and transport failures go to onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.WalletsResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WalletsResponse is the type of ApiService.getWallets, whose wallet ids the transaction and
 * top-up calls take.
 */
class WalletCallback implements Callback<WalletsResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    WalletCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<WalletsResponse> call, Response<WalletsResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "wallets", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<WalletsResponse> call, Throwable t) {
        // If the listener was collected, the failure is dropped; otherwise a missing message reads
        // "null".
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
