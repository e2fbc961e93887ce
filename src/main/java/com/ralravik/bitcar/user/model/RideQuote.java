/*
 * Ride quote parsed from JSON with a fare, distance and duration estimates, expiry, vehicle type,
 * note and payment method. Only the id has a getter.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideQuote {
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives: a string, a number, a
     * map, a list or null.
     */
    @Expose
    @SerializedName("pickup_time")
    private Object pickupTime;
    @Expose
    @SerializedName("distance_estimate")
    private Double distanceEstimate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("duration_estimate")
    private Integer durationEstimate;
    @Expose
    @SerializedName("expires_at")
    private String expiresAt;
    @Expose
    @SerializedName("fare")
    private Fare fare;
    @Expose
    @SerializedName("vehicle_type")
    private String vehicleType;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit;

    public String getId() {
        return id;
    }
}
