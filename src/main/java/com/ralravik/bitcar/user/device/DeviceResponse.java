/*
 * Gson model of a device registration reply: the data key holds one Device with its user, id,
 * device token and platform.
 */
package com.ralravik.bitcar.user.device;

import com.google.gson.annotations.SerializedName;

import com.ralravik.bitcar.user.model.BaseResponse;

public class DeviceResponse extends BaseResponse {
    @SerializedName("data")
    private Device data;

    public Device getData() {
        return data;
    }

    /**
     * The Device fields have no getters, and the platform number must fit in a byte, from -128 to
     * 127.
     */
    public static class Device {
        @SerializedName("user")
        String user;

        @SerializedName("id")
        String id;

        @SerializedName("device_token")
        String deviceToken;

        @SerializedName("platform")
        private byte platform;
    }
}
