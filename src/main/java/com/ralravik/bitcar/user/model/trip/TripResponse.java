/*
 * Maps a reply carrying a single Ride under "data" with a success flag. Both fields are reference
 * types, so each getter returns null when its key is absent.
 */
package com.ralravik.bitcar.user.model.trip;

import com.ralravik.bitcar.user.model.Ride;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private Ride data;

    public Ride getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
