/*
 * Wraps a Profile under the data key; getData returns null when the key is absent.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("data")
    @Expose
    private Profile data;

    public Profile getData() {
        return data;
    }
}
