/*
 * Holds trip totals from the "analyst" part of a trip list: trip count, fare sum and driving time
 * in seconds. All are nullable Doubles filled by Gson.
 */
package com.ralravik.bitcar.user.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripStats {

    @Expose
    @SerializedName("trip_count")
    private Double tripCount;
    @Expose
    @SerializedName("total_fare")
    private Double totalFare;
    @Expose
    @SerializedName("total_driving_time_second")
    private Double totalDrivingTimeSecond;

}
