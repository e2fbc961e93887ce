/*
 * A typed point: a type string and an array of coordinate numbers, both read by Gson.
 */
package com.ralravik.bitcar.user.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoPoint {

    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("coordinates")
    @Expose
    public double[] coordinates;

}
