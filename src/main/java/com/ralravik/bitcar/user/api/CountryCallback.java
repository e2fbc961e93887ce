package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.config.ConfigResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

/**
 * Handles a config lookup started by getCountry; type picks where the result is stored: 1 saves
 * the top-up token price under "_b", 2 saves the police phone number under "_d". Any other type, a null body, or an unsuccessful response
 * stores nothing.
 */
class CountryCallback implements retrofit2.Callback<ConfigResponse> {

    final ApiClient owner;

    final int type;

    CountryCallback(ApiClient owner, int type){
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onResponse(retrofit2.Call<ConfigResponse> call, retrofit2.Response<ConfigResponse> response) {
        if (response.body() != null) {
            ConfigResponse configResponse = response.body();
            if (configResponse.isSuccess() && configResponse.getData() != null) {
                switch (type) {
                    case 1:
                        UserPreferences.getInstance(CarApplication.getInstance()).putFloat("_b", configResponse.getData().getTokenPrice());
                        break;
                    case 2:
                        UserPreferences.getInstance(CarApplication.getInstance()).setPolicePhoneNumber(configResponse.getData().getPolicePhoneNumber());
                        break;
                }
            }
        }
    }

    /**
     * Failures are ignored, so the stored value keeps whatever it held before.
     */
    @Override
    public void onFailure(retrofit2.Call<ConfigResponse> call, Throwable t) {
    }
}
