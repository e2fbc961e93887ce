/*
 * Adds a url string, read by Gson from the url key, to what BaseResponse carries.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.SerializedName;

public class UrlResponse extends BaseResponse {


    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
