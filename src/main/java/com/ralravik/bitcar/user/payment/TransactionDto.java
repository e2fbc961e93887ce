/*
 * Plain Gson model for one transaction entry in a wallet list. Primitive fields default to zero
 * when a key is missing, unlike the boxed fields of Transaction.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TransactionDto {

    @SerializedName("is_success")
    @Expose
    private byte isSuccess;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("type")
    @Expose
    private short type;
    /**
     * Only amount, createdAt, id and type have getters; isSuccess, method and passengerId are
     * parsed but cannot be read through this class.
     */
    @SerializedName("method")
    @Expose
    private byte method;
    @SerializedName("passenger_id")
    @Expose
    private String passengerId;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("id")
    @Expose
    private String id;

    public double getAmount() {
        return amount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public short getType() {
        return type;
    }
}
