/*
 * Pairs a Facebook id and token under the JSON names fbid and fb_token, both set once in the
 * constructor; only the id has a getter.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.SerializedName;

public class FacebookCredentials {

    @SerializedName("fbid")
    private String fbid;

    @SerializedName("fb_token")
    private String fbToken;

    public FacebookCredentials(String fbid, String fbToken) {
        this.fbid = fbid;
        this.fbToken = fbToken;
    }

    public String getFbid() {
        return fbid;
    }
}
