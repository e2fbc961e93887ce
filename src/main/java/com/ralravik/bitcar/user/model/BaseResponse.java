/*
 * Base for API replies that exposes only the success flag; SessionResponse adds its data on top.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
