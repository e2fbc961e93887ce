/*
 * Gson model for a response with a success flag and one PaymentRecord under data; both are null
 * when absent from the JSON.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRecordResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("data")
    @Expose
    private PaymentRecord data;

    public PaymentRecord getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
