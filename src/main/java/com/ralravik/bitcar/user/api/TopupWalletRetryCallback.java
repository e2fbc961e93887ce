package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.payment.PaymentRecordResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a wallet transfer under the same "topup_wallet" name as TopupWalletCallback, so the
 * listener cannot tell a transfer apart from a top-up by name.
 */
class TopupWalletRetryCallback implements Callback<PaymentRecordResponse> {
    final ApiClient owner; final WeakReference listenerRef;

    TopupWalletRetryCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(Call<PaymentRecordResponse> call, Response<PaymentRecordResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, "topup_wallet", (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<PaymentRecordResponse> call, Throwable t) {
        // A null throwable message arrives as the text "null".
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
