/*
 * Adds the new price from a price-change reply to BaseResponse. newPrice is a primitive double, so
 * a missing "new_price" key reads back as 0.0.
 */
package com.ralravik.bitcar.user.model.price;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class PriceChange extends BaseResponse {

    @SerializedName("new_price")
    private double newPrice;
    @SerializedName("message")
    private String message;

    public double getNewPrice() {
        return newPrice;
    }
}
