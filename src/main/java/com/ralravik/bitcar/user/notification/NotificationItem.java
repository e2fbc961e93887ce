/*
 * An entry in the user's notification list: its own id plus a nested NotificationDetail with the
 * title, descriptions, content and targeting fields. Gson fills both levels from the JSON keys in
 * the annotations; the outer item exposes its id and detail, and the detail exposes id, title,
 * short description and content.
 */
package com.ralravik.bitcar.user.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("id")
    private String id;

    @SerializedName("notification")
    private NotificationDetail notification;

    public String getId() {
        return id;
    }

    public NotificationDetail getNotification() {
        return notification;
    }

    public static class NotificationDetail {
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("title")
        @Expose
        private String title;


        @SerializedName("short_description")
        @Expose
        private String shortDescription;

        @SerializedName("content")
        @Expose
        private String content;


        /**
         * Typed as Object, as is scheduledPushTime, so Gson stores whatever JSON shape arrives: a
         * string, number, boolean, map or list.
         */
        @SerializedName("user_id")
        @Expose
        private Object userId;


        @SerializedName("push_notification")
        @Expose
        private Boolean pushNotification;


        @SerializedName("scheduled_push_time")
        @Expose
        private Object scheduledPushTime;


        @SerializedName("notification_text")
        @Expose
        private String notificationText;

        @SerializedName("target")
        @Expose
        private Integer target;

        @SerializedName("country")
        @Expose
        private String country;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getTitle() {
            return title;
        }
    }
}
