package com.ralravik.bitcar.user.ride.place;

import com.google.gson.annotations.SerializedName;

public class PlacePayload {

    /**
     * Copies each field from the one of the same name; toPlace does the same the other way.
     */
    public PlacePayload(Place2 place) {

        id = place.getId();
        type = place.getType();
        name = place.getName();
        country = place.getCountry();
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
        // Place2 takes country, id, type, name, isOther in that order.
        return new Place2(country, id, type, name, other);
    }


}
