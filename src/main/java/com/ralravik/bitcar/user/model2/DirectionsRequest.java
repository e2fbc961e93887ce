/*
 * Gson payload for a route query. Origin, destination and key are fixed at construction. Sensor,
 * units and mode always keep their initial values of false, metric and driving, because the class
 * has no setters.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DirectionsRequest {

    @Expose
    @SerializedName("sensor")
    private boolean sensor = false;

    @Expose
    @SerializedName("units")
    private String units = "metric";

    @Expose
    @SerializedName("mode")
    private String mode = "driving";

    @Expose
    @SerializedName("origin")
    private String origin;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("key")
    private String key;

    public DirectionsRequest(String origin, String destination, String key) {
        this.origin = origin;
        this.destination = destination;
        this.key = key;
    }
}
