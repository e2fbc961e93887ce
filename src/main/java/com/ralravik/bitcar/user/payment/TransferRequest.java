/*
 * Request body for a wallet transfer. It is filled through setters and serialized by Gson under
 * the keys sourceWalletId, destinyWalletId, cardId and amount.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferRequest {
    @SerializedName("sourceWalletId")
    @Expose
    private String sourceWalletId;

    @SerializedName("destinyWalletId")
    @Expose
    private String destinyWalletId;

    @SerializedName("cardId")
    @Expose
    private String cardId;

    /**
     * Boxed, so an amount that is never set stays null, and Gson by default leaves null fields out
     * of the JSON.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setDestinyWalletId(String destinyWalletId) {
        this.destinyWalletId = destinyWalletId;
    }

    public void setSourceWalletId(String sourceWalletId) {
        this.sourceWalletId = sourceWalletId;
    }
}
