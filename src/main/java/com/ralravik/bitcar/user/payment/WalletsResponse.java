/*
 * Gson model for a list of wallets with a success flag; data is null rather than an empty list
 * when the key is absent.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletsResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<Wallet> data = null;

    public List<Wallet> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
