/*
 * Reply carrying one help article under data, plus a boxed success flag that is null when the key
 * is missing.
 */
package com.ralravik.bitcar.user.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HelpArticleResponse {

    @SerializedName("data")
    @Expose
    private HelpArticle data;

    @SerializedName("success")
    @Expose
    private Boolean success;

    public HelpArticle getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
