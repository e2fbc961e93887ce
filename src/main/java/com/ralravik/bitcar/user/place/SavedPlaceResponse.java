/*
 * One page of saved places under data; the load_more and success flags are primitive booleans, so
 * a reply missing either key reads as false instead of null.
 */
package com.ralravik.bitcar.user.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedPlaceResponse {
    @Expose
    @SerializedName("data")
    private List<SavedPlace> data = null;
    @Expose
    @SerializedName("load_more")
    private boolean loadMore;
    @Expose
    @SerializedName("success")
    private boolean success;

    public List<SavedPlace> getData() {
        return data;
    }

    public boolean getLoadMore() {
        return loadMore;
    }

    public boolean getSuccess() {
        return success;
    }
}
