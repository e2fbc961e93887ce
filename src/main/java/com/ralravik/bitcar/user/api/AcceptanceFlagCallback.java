/*
 * Handles the reply to a device request by setting the stored boolean "_a" to true, but only when
 * the body exists, reports success and carries data. Any other reply, and any network failure,
 * leaves the stored preferences unchanged.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.device.DeviceResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AcceptanceFlagCallback implements Callback<DeviceResponse> {
    final ApiClient owner;

    AcceptanceFlagCallback(ApiClient apiClient) {
        this.owner = apiClient;
    }

    @Override
    public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
            UserPreferences.getInstance(CarApplication.getInstance()).putBoolean("_a", true);
        }
    }

    @Override
    public void onFailure(Call<DeviceResponse> call, Throwable t) {
    }
}
