/*
 * One page of messages under data, with load_more and success flags; all three are null when their
 * keys are missing, so callers must check before unboxing or iterating.
 */
package com.ralravik.bitcar.user.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageResponse {
    @Expose
    @SerializedName("data")
    private List<Message> data = null;
    @Expose
    @SerializedName("load_more")
    private Boolean loadMore;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public List<Message> getData() {
        return data;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public Boolean getSuccess() {
        return success;
    }

}
