/*
 * One location entry whose location key holds a GeoPoint.
 */
package com.ralravik.bitcar.user.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationData {



    @SerializedName("location")
    @Expose
    public GeoPoint location;
}
