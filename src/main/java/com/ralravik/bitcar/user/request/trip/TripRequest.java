/*
 * Builds a trip body for Gson from a trip id and a location. The Coordinates wrapper stores the
 * location longitude first, or as null when either value is missing.
 */
package com.ralravik.bitcar.user.request.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripRequest {

    @SerializedName(value = "location")
    @Expose
    private Coordinates location;

    @SerializedName(value = "trip_id")
    @Expose
    private String tripId;

    public TripRequest(Double lat, Double lng, String tripId){
        location = new Coordinates(lat, lng);
        this.tripId = tripId;

    }

}
