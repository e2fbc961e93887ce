package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.BaseResponse;

/**
 * Result and failure are both ignored. No listener exists to notify.
 */
class LanguageCallback implements i.d_2<BaseResponse> {

    final ApiClient owner;

    LanguageCallback(ApiClient owner){
        this.owner = owner;
    }

    @Override
    public void a(i.b_2<BaseResponse> call, i.v<BaseResponse> response) {

    }

    @Override
    public void a(i.b_2<BaseResponse> call, Throwable t) {

    }
}
