/*
 * Rating record parsed from JSON with point, trip id, id, type and rated user as strings. Only
 * point has a getter, and it is returned as a string rather than a number.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {
    @Expose
    @SerializedName("point")
    private String point;
    @Expose
    @SerializedName("trip_id")
    private String tripId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("rated_user")
    private String ratedUser;

    public String getPoint() {
        return point;
    }

}
