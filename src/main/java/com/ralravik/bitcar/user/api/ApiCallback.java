package com.ralravik.bitcar.user.api;

/**
 * Callers receive the tag as the first onResponse argument and use it to tell calls apart; a server
 * error message or a network failure arrives in onError, access denied in onFailure.
 */
public interface ApiCallback {
    void onFailure(Object error);

    void onError(String error);

    void onResponse(Object tag, retrofit2.Response response);
}
