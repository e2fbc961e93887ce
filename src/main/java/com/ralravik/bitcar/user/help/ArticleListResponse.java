/*
 * One page of help articles, with a load_more flag telling whether more pages exist and a success
 * flag.
 */
package com.ralravik.bitcar.user.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleListResponse {

    @Expose
    @SerializedName("data")
    private List<HelpArticle> data = null;
    /**
     * These are boxed Booleans, so a missing key yields null, and unboxing that in a condition
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("load_more")
    private Boolean loadMore;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public List<HelpArticle> getData() {
        return data;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public Boolean getSuccess() {
        return success;
    }

}
