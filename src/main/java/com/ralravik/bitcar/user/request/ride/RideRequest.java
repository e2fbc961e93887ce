/*
 * Builds the ride request body Gson sends: coupon, pickup time, pickup and destination locations,
 * note and token, each set through its own setter after no-argument construction. Fields left
 * unset stay null, and by default Gson omits null fields from the JSON.
 */
package com.ralravik.bitcar.user.request.ride;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideRequest {


    public void setDestination(RideLocation destination) {
        this.destination = destination;
    }

    @SerializedName(value = "coupon")
    @Expose
    private String coupon;

    /**
     * Kept as a string, so the caller chooses its format.
     */
    @SerializedName(value = "pickup_time")
    @Expose
    private String pickupTime;

    @SerializedName(value = "pickup")
    @Expose
    private RideLocation pickup;

    @SerializedName(value = "destination")
    @Expose
    private RideLocation destination;

    @SerializedName(value = "note")
    @Expose
    private String note;

    @SerializedName(value = "token")
    @Expose
    private String token;

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPickup(RideLocation pickup) {
        this.pickup = pickup;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
