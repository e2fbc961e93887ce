/*
 * Models one trip as Gson maps it: id, pickup and destination locations, pickup time, vehicle
 * type, driver, status and fare, each with a plain getter. Every field has @Expose, so a Gson that
 * requires that annotation still fills all of them. Any key missing from the JSON leaves its
 * getter returning null. Driver and VehicleOption here are the types imported from the parent
 * model package, not the same-named classes in trip or topup.
 */
package com.ralravik.bitcar.user.model.trip;

import com.ralravik.bitcar.user.request.ride.RideLocation;
import com.ralravik.bitcar.user.model.Driver;
import com.ralravik.bitcar.user.model.Fare;
import com.ralravik.bitcar.user.model.VehicleOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Trip {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("pickup")
    private RideLocation pickup;
    @Expose
    @SerializedName("destination")
    private RideLocation destination;
    @Expose
    @SerializedName("pickup_time")
    private Date pickupTime;
    @Expose
    @SerializedName("vehicle_type")
    private VehicleOption vehicleType;
    @Expose
    @SerializedName("driver")
    private Driver driver;
    /**
     * Kept as the raw string from JSON; no values are checked here.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("fare")
    private Fare fare;

    public RideLocation getDestination() {
        return destination;
    }

    public Driver getDriver() {
        return driver;
    }

    public Fare getFare() {
        return fare;
    }

    public String getId() {
        return id;
    }

    public RideLocation getPickup() {
        return pickup;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public String getStatus() {
        return status;
    }

    public VehicleOption getVehicleType() {
        return vehicleType;
    }
}
