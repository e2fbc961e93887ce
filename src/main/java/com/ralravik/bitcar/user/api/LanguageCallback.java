/*
 * Receives the reply to setLanguage and discards it; both success and network failure are ignored,
 * so nothing is reported anywhere.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.BaseResponse;

class LanguageCallback implements retrofit2.Callback<BaseResponse> {

    final ApiClient owner;

    LanguageCallback(ApiClient owner){
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {

    }

    @Override
    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {

    }
}
