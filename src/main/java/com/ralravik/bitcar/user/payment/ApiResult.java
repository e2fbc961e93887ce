/*
 * Gson model for a response with a success flag and a data string; both fields are public and
 * nullable.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResult {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("data")
    @Expose
    public String data;
}
