/*
 * Gson maps a JSON object's success flag and data object onto these fields, and only the
 * UserProfile payload has a getter.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.google.gson.annotations.SerializedName;

public class ProfileEnvelope {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private UserProfile data;


    public UserProfile getData() {
        return data;
    }

}
