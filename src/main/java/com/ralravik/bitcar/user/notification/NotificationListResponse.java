/*
 * One page of notifications with load_more and success flags and an unread count.
 */
package com.ralravik.bitcar.user.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {

    @Expose
    @SerializedName("data")
    private List<NotificationItem> data = null;
    @Expose
    @SerializedName("load_more")
    private Boolean loadMore;
    @Expose
    @SerializedName("success")
    private Boolean success;

    @SerializedName("un_read")
    private int unRead;

    public List<NotificationItem> getData() {
        return data;
    }

    public Boolean getLoadMore() {
        return loadMore;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getUnRead() {
        return unRead;
    }
}
