/*
 * One geocoding match: its type tags and the address components it is built from.
 */
package com.ralravik.bitcar.user.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeocodeResult {

    @SerializedName("types")
    public String[] types;

    @SerializedName("address_components")
    public List<AddressComponent> addressComponents;
}
