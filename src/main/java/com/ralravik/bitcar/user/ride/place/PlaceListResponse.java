/*
 * Extends BaseResponse with a data list of PlacePayload objects read by Gson, and the list stays
 * null when the JSON has no data key.
 */
package com.ralravik.bitcar.user.ride.place;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceListResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<PlacePayload> data = null;

    public List<PlacePayload> getData() {
        return data;
    }

}
