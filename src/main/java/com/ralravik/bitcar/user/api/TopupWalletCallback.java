/*
 * Forwards a PaymentRecordResponse call's result to a weakly held listener, with HTTP responses
 * going through ApiClient.handleResponse named "topup_wallet" and transport failures through
 * onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.PaymentRecordResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PaymentRecordResponse is returned by both ApiService.topupWallet and transferWallet, so this
 * type alone does not show which of the two ran.
 */
class TopupWalletCallback implements Callback<PaymentRecordResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    TopupWalletCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<PaymentRecordResponse> call, Response<PaymentRecordResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "topup_wallet", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<PaymentRecordResponse> call, Throwable t) {
        // If the listener is gone, the failure is discarded, and a missing message becomes "null".
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
