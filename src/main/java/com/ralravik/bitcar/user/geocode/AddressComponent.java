/*
 * One piece of a geocoded address: its short name and the type tags that label it.
 */
package com.ralravik.bitcar.user.geocode;

import com.google.gson.annotations.SerializedName;

public class AddressComponent {

    @SerializedName("short_name")
    public String shortName;

    @SerializedName("types")
    public String[] types;
}
