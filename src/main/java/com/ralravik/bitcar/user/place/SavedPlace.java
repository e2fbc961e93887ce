/*
 * A place the user saved, both parsed by Gson from the server and stored by Realm, with name,
 * detail line, coordinates, a place id, a server id and the owning passenger.
 */
package com.ralravik.bitcar.user.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SavedPlace extends RealmObject {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_detail")
    private String nameDetail;
    /**
     * Boxed Doubles, so missing coordinates are null rather than 0.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("place_id")
    private String placeId;
    @Expose
    @SerializedName("passenger")
    private String passenger;

    /**
     * Builds a place picked on the client; id and passenger stay null here, and passenger can be
     * set afterwards through setPassenger.
     */
    public SavedPlace(String placeId, String name, String nameDetail, Double latitude, Double longitude) {
        this.placeId = placeId;
        this.name = name;
        this.nameDetail = nameDetail;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public SavedPlace() {
    }

    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getNameDetail() {
        return nameDetail;
    }
}
