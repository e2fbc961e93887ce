/*
 * Packs a point into a two-element coordinates array for Gson, or into null when either value is
 * missing.
 */
package com.ralravik.bitcar.user.request.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coordinates {

    @SerializedName(value = "coordinates")
    @Expose
    private double[] coordinates;

    public Coordinates(Double lat, Double lng) {
        // If either value is null, no array is made; for example (3.1, null) gives null.
        if(lat == null || lng == null) {
            coordinates = null;
        } else {
            // longitude first, then latitude
            coordinates = new double[]{lng, lat};
        }
    }
}
