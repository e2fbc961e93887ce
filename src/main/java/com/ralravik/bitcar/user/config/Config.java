/*
 * Gson model of the app settings the server sends: a police phone number and a token price, which
 * reads as 0 when the key is missing.
 */
package com.ralravik.bitcar.user.config;

import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("police_phone_number")
    private String policePhoneNumber;

    @SerializedName("token_price")
    private float tokenPrice;

    public String getPolicePhoneNumber() {
        return policePhoneNumber;
    }

    public float getTokenPrice() {
        return tokenPrice;
    }
}
