/*
 * Fare amount and currency code read from JSON. The breakdown list is parsed as untyped objects
 * and has no getter.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fare {
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;
    @Expose
    @SerializedName("value")
    private Double value;
    @Expose
    @SerializedName("breakdown")
    private List<Object> breakdown = null;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getValue() {
        return value;
    }
}
