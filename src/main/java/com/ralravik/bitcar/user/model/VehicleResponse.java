/*
 * Wraps the Vehicle under the vehicle key, as nested in Driver documents; getVehicle returns null
 * when the key is absent.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleResponse {
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;

    public Vehicle getVehicle() {
        return vehicle;
    }
}
