/*
 * Wraps a page value that is set once, can be read back, and is serialized under the JSON name
 * page.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.SerializedName;

public class PageQuery {

    @SerializedName("page")
    private String page;

    public PageQuery(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
