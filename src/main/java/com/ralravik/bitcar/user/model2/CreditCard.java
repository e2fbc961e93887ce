/*
 * Write-only card payload, built through setters and serialized by Gson under the listed JSON
 * names. It has no getters, so its values leave it only through serialization.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCard {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("cc_number")
    private String cardNumber;

    @Expose
    @SerializedName("cc_cvv")
    private String cvv;

    /**
     * Nests a CardExpiry object, so the expiry is written as an object with month and year rather
     * than as one string.
     */
    @Expose
    @SerializedName("exp_date")
    private CardExpiry expDate;

    /**
     * Integer rather than int, so it can stay null when never set.
     */
    @Expose
    @SerializedName("is_primary")
    private Integer primary;

    public void setExpDate(CardExpiry expDate) {
        this.expDate = expDate;
    }

    public void setPrimary(Integer primary) {
        this.primary = primary;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
