/*
 * Maps a reply that lists trips: a success flag, the trips under "data", summary stats under
 * "analyst" and a load_more flag. The flags are boxed Booleans, so getSuccess and getLoadMore
 * return null when the key is absent, and unboxing them needs a null check first.
 */
package com.ralravik.bitcar.user.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripListResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("data")
    private List<Trip> trips = null;
    @Expose
    @SerializedName("analyst")
    private TripStats analyst;
    @Expose
    @SerializedName("load_more")
    private Boolean loadMore;

    public List<Trip> getTrips() {
        return trips;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public Boolean getSuccess() {
        return success;
    }
}
