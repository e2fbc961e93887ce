/*
 * Gson model of an IP lookup reply: network details such as the AS, ISP and organisation, place
 * fields from country down to zip, the queried address, and a status.
 */
package com.ralravik.bitcar.user.geoip;

import com.google.gson.annotations.SerializedName;

public class IpInfo {
    @SerializedName("as")
    public String asNumber;

    @SerializedName("city")
    public String city;

    @SerializedName("country")
    public String country;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("isp")
    public String isp;

    @SerializedName("org")
    public String org;

    @SerializedName("query")
    public String query;

    @SerializedName("region")
    public String region;

    @SerializedName("regionName")
    public String regionName;

    /**
     * Every field is a public String left null when the reply lacks its key, so callers must
     * null-check each one.
     */
    @SerializedName("status")
    public String status;


    @SerializedName("timezone")
    public String timezone;

    @SerializedName("zip")
    public String zip;
}
