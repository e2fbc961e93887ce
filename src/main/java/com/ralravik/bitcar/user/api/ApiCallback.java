package com.ralravik.bitcar.user.api;

/**
 * Callers receive the tag as the first onResponse argument and use it to tell calls apart.
 */
public interface ApiCallback {
    void onFailure(Object object);

    void onFailure(String error);

    void onResponse(Object object, retrofit2.Response apiResponse);
}
