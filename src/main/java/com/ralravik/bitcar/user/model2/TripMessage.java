/*
 * Write-only message payload tied to a trip id, with an optional Integer point, serialized by Gson
 * under trip_id, point and message.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripMessage {

    @Expose
    @SerializedName("trip_id")
    private String tripId;

    /**
     * Integer so that the point can remain null when unset.
     */
    @Expose
    @SerializedName("point")
    private Integer point;

    @Expose
    @SerializedName("message")
    private String message;

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
