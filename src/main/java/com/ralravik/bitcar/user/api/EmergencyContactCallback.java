/*
 * Returns the result of addEmergencyContact to the weakly held ApiCallback: replies go through
 * handleResponse tagged create_emergency_contact, and network failures go to onFailure with the
 * throwable's message.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.items.ItemListResponse;

import java.lang.ref.WeakReference;

class EmergencyContactCallback implements retrofit2.Callback<ItemListResponse> {
    final ApiClient owner;

    /**
     * Weak, so a pending call does not keep the listener alive; once it is gone, both outcomes are
     * dropped.
     */
    final WeakReference listenerRef;

    EmergencyContactCallback(ApiClient owner, WeakReference listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<ItemListResponse> call, retrofit2.Response<ItemListResponse> response) {
        if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "create_emergency_contact", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ItemListResponse> call, Throwable t) {
        // The empty-string prefix makes a null message arrive as the text null.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
