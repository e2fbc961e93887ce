/*
 * Reply wrapping one SupportInfo under data, with a success flag that is null, not false, when the
 * reply omits it.
 */
package com.ralravik.bitcar.user.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportResponse {
    @SerializedName("data")
    @Expose
    private SupportInfo data;

    @SerializedName("success")
    @Expose
    private Boolean success;

    public SupportInfo getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
