/*
 * Reply with one NotificationItem under data and a boxed success flag that stays null when the key
 * is missing.
 */
package com.ralravik.bitcar.user.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @Expose
    @SerializedName("data")
    private NotificationItem data;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public NotificationItem getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
