/*
 * Immutable pair of a passenger value and a last_id value, serialized under those JSON names and
 * set only through the constructor.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.SerializedName;

public class PassengerRef {

    @SerializedName("last_id")
    private String lastId;

    @SerializedName("passenger")
    private String passenger;

    public PassengerRef(String lastId, String passenger) {
        this.lastId = lastId;
        this.passenger = passenger;
    }

    public String getLastId() {
        return lastId;
    }

    public String getPassenger() {
        return passenger;
    }
}
