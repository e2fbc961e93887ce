/*
 * Holds one ride as Gson reads it from JSON, with each field bound to the key in its
 * SerializedName. The class has getters and no setters, so nothing in it changes a value after
 * deserialization. Nested objects use RideLocation for pickup and destination, along with Driver,
 * Fare, Rating and VehicleOption. Boxed fields such as distance and estimateTime stay null when
 * their key is absent.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.request.ride.RideLocation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Ride {


    @SerializedName("destination")
    @Expose
    private RideLocation destination;
    /**
     * Holds only the number; the unit string comes separately from distance_unit, and both must be
     * read together to display a distance.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("estimate_time")
    @Expose
    private Long estimateTime;
    @SerializedName("fare")
    @Expose
    private Fare fare;
    @SerializedName("id")
    @Expose
    private String rideId;
    /**
     * This is a primitive, so a missing payment_method key leaves it at 0 rather than null.
     */
    @SerializedName("payment_method")
    @Expose
    private byte paymentMethod;
    @SerializedName("pickup")
    @Expose
    private RideLocation pickup;
    /**
     * Parsed with whatever date format the Gson instance in use is configured for, so a server
     * string that does not match fails deserialization.
     */
    @SerializedName("pickup_time")
    @Expose
    private Date pickupTime;
    @SerializedName("rating")
    @Expose
    private Rating rating;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vehicle_type")
    @Expose
    private VehicleOption vehicleType;
    /**
     * This is a primitive, so it reads false both when the key is false and when the key is
     * absent.
     */
    @SerializedName("passenger_rated")
    @Expose
    private boolean passengerRated;

    public RideLocation getDestination() {
        return destination;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public Driver getDriver() {
        return driver;
    }

    public Long getEstimateTime() {
        return estimateTime;
    }

    public Fare getFare() {
        return fare;
    }


    public String getRideId() {
        return rideId;
    }

    public byte getPaymentMethod() {
        return paymentMethod;
    }

    public RideLocation getPickup() {
        return pickup;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public Rating getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public VehicleOption getVehicleType() {
        return vehicleType;
    }

    public boolean isPassengerRated() {
        return passengerRated;
    }

    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("dropoff_at")
    @Expose
    private Date dropoffAt;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("pickup_at")
    @Expose
    private Date pickupAt;
    /**
     * Because the element type is Object, Gson fills each entry with generic values such as maps,
     * lists, strings or doubles rather than typed classes.
     */
    @SerializedName("rejection_reasons")
    @Expose
    private List<Object> rejectionReasons = null;
    /**
     * Typed as Object, so Gson stores a JSON object here as a generic map instead of a model
     * class.
     */
    @SerializedName("rider")
    @Expose
    private Object rider;
    @SerializedName("status_changes")
    @Expose
    private List<Object> statusChanges = null;
    @SerializedName("vehicle")
    @Expose
    private Object vehicle;

}
