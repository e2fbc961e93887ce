/*
 * List of location entries under data, on top of BaseResponse; it starts empty, so a reply without
 * data leaves it empty rather than null.
 */
package com.ralravik.bitcar.user.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import com.ralravik.bitcar.user.model.BaseResponse;

public class LocationListResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    public List<LocationData> data = new ArrayList<>();

}
