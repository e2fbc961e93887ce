/*
 * Adds the Session under data to the inherited success flag; LoginResponse reuses this shape.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.SerializedName;

public class SessionResponse extends BaseResponse {
    @SerializedName("data")
    private Session data;

    public Session getData() {
        return data;
    }
}
