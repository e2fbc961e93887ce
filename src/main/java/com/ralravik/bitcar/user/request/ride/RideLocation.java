/*
 * Describes a ride endpoint for Gson with an alias, an address and optional coordinates. The
 * constructor sets only the alias and address, so latitude and longitude stay null unless Gson
 * fills them when reading JSON.
 */
package com.ralravik.bitcar.user.request.ride;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideLocation {

    @SerializedName(value = "alias")
    @Expose
    private String alias;

    @SerializedName(value = "address")
    @Expose
    private String address;

    @SerializedName(value = "latitude")
    @Expose
    private Double latitude;

    @SerializedName(value = "longitude")
    @Expose
    private Double longitude;

    public RideLocation(String alias, String address){
        this.alias = alias;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
