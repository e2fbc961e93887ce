/*
 * Maps one page of an invitation listing from JSON, and exposes only the invitations under "data".
 * getItems returns null when the response has no "data" key, since the field starts as null and
 * Gson leaves it untouched.
 */
package com.ralravik.bitcar.user.model.invitation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("total_items")
    private Integer totalItems;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("data")
    private List<Invitation> items = null;

    public List<Invitation> getItems() {
        return items;
    }

}
