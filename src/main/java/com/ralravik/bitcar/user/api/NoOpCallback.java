/*
 * Callback whose two methods both have empty bodies. Replies and failures of BaseResponse calls
 * are therefore dropped, and the owner field is stored but not read here.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoOpCallback implements Callback<BaseResponse> {
    final ApiClient owner;

    NoOpCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
    }
}
