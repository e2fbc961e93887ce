/*
 * Top level of a geocoding reply: a status string and the list of matched results.
 */
package com.ralravik.bitcar.user.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("results")
    public List<GeocodeResult> results;

}
