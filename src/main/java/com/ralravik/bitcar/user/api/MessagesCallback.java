/*
 * Routes a MessageResponse call's result to a weakly held listener, with HTTP responses going
 * through ApiClient.handleResponse and transport failures through onError.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.message.MessageResponse;
import java.lang.ref.WeakReference;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MessagesCallback implements Callback<MessageResponse> {
    /**
     * Unlike the other callbacks here, the name passed to handleResponse comes from the
     * constructor, so one class can serve several requests that return MessageResponse, each
     * reported under its own name.
     */
    final ApiClient owner; final WeakReference listenerRef; final String endpointName;

    MessagesCallback(ApiClient owner, WeakReference listenerRef, String endpointName) {
        this.owner = owner;
        this.listenerRef = listenerRef;
        this.endpointName = endpointName;
    }

    @Override
    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
        if (listenerRef.get() != null) ApiClient.handleResponse(owner, response, endpointName, (ApiCallback) listenerRef.get());
    }

    @Override
    public void onFailure(Call<MessageResponse> call, Throwable t) {
        // A missing exception message reaches the listener as the text "null".
        if (listenerRef.get() != null) ((ApiCallback) listenerRef.get()).onError("" + t.getMessage());
    }
}
