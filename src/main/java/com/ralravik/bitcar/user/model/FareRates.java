/*
 * Holds fare rate data from JSON: free distance, cost per minute, cost per distance, a minimum,
 * and the currency and distance unit. No field has a getter. The numbers are boxed integers, so
 * absent keys stay null.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareRates {
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @Expose
    @SerializedName("distance_free")
    private Integer distanceFree;
    @Expose
    @SerializedName("cost_per_minute")
    private Integer costPerMinute;
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit;
    @SerializedName("cost_per_distance")
    @Expose
    private Integer costPerDistance;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;
}
