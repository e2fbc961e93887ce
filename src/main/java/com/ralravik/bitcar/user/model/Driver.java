/*
 * Driver details parsed from JSON: the name as a PersonName, phone, picture, average rate, evp,
 * and vehicle documents nested as a VehicleResponse. The id is parsed but has no getter.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.model2.PersonName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver {
    @SerializedName("name")
    @Expose
    private PersonName name;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("documents")
    @Expose
    private VehicleResponse documents;
    @Expose
    @SerializedName("picture")
    private String picture;
    /**
     * Boxed, so getAvgRate returns null when avg_rate is absent.
     */
    @Expose
    @SerializedName("avg_rate")
    private  Float avgRate;
    @SerializedName("evp")
    @Expose
    private  String evp;
    @Expose
    @SerializedName("id")
    private String id;


    public PersonName getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPicture() {
        return picture;
    }

    public Float getAvgRate() {
        return avgRate;
    }

    /**
     * Callers reach the vehicle through getDocuments().getVehicle().
     */
    public VehicleResponse getDocuments() {
        return documents;
    }

    public String getEvp() {
        return evp;
    }
}
