/*
 * Gson fills these fields from a JSON body that holds a success flag and a data object with the
 * UserProfile, and each field has a getter.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse2 {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private UserProfile data;

    public boolean isSuccess() {
        return success;
    }

    public UserProfile getData() {
        return data;
    }
}
