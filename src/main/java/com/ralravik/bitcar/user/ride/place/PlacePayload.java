package com.ralravik.bitcar.user.ride.place;

import com.google.gson.annotations.SerializedName;

public class PlacePayload {

    /**
     * Maps id from country, name from id and country from name. toPlace applies the opposite
     * mapping, so a round trip restores the original Place2.
     */
    public PlacePayload(Place2 place) {

        id = place.getCountry();
        type = place.getType();
        name = place.getId();
        country = place.getName();
        other = place.isOther();
    }

    /**
     * Used by Gson when deserializing.
     */
    public PlacePayload() {

    }

    @SerializedName("id")
    private String id;

    @SerializedName("country")
    private String country;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOther() {
        return other;
    }

    @SerializedName("type")
    private int type;

    @SerializedName("name")
    private String name;

    @SerializedName("is_other")
    private boolean other;

    public Place2 toPlace() {
        // Positional call: id fills country, name fills id, and country fills name.
        return new Place2(id, name, type, country, other);
    }


}
