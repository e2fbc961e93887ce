/*
 * Title, body and click action of a pushed notification, held in public fields that Gson maps to
 * and from JSON.
 */
package com.ralravik.bitcar.user.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPayload {
    @Expose
    @SerializedName("title")
    public   String title;
    @Expose
    @SerializedName("body")
    public  String body;
    @Expose
    @SerializedName("click_action")
    public  String clickAction;


}
