/*
 * Wraps the settings found under the data key, on top of the common fields inherited from
 * BaseResponse.
 */
package com.ralravik.bitcar.user.config;

import com.google.gson.annotations.SerializedName;

import com.ralravik.bitcar.user.model.BaseResponse;

public class ConfigResponse extends BaseResponse {
    @SerializedName("data")
    private Config data;

    public Config getData() {
        return data;
    }
}
