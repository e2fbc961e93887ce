/*
 * Carries a device token for Gson, with platform set to 1 by the constructor for every instance.
 */
package com.ralravik.bitcar.user.request.device;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName(value = "device_token" )
    private String deviceToken;

    @SerializedName(value = "platform" )
    private byte platform;

    public DeviceInfo(String token) {
        this.deviceToken = token;
        this.platform = 1;
    }

}
