/*
 * Wraps a card list under data together with a success flag. getCards and getSuccess return null
 * when their key is absent.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {
    @Expose
    @SerializedName("data")
    private List<PaymentCard> cards = null;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public List<PaymentCard> getCards() {
        return cards;
    }
    public Boolean getSuccess() {
        return success;
    }
}
