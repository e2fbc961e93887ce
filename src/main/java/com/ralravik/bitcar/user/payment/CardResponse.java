/*
 * Gson model for a response that carries a success flag and one PaymentCard under data; either one
 * is null when the JSON omits it.
 */
package com.ralravik.bitcar.user.payment;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public PaymentCard getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private PaymentCard data;

    public Boolean getSuccess() {
        return success;
    }
}
