/*
 * Holds a bonus offer as Gson reads it from JSON: the amount, its currency and the time window it
 * covers. Every field carries @Expose, so a Gson that honours only exposed fields still fills
 * them.
 */
package com.ralravik.bitcar.user.model.invitation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BonusInfo {

    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * A primitive double, so a missing "bonus" key leaves 0.0 rather than null.
     */
    @Expose
    @SerializedName("bonus")
    private double bonus;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    /**
     * Gson parses both dates with its configured date settings; a missing key leaves the field
     * null.
     */
    @Expose
    @SerializedName("start_time")
    private Date startTime;
    @Expose
    @SerializedName("end_time")
    private Date endTime;

    public double getBonus() {
        return bonus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getStartTime() {
        return startTime;
    }
}
