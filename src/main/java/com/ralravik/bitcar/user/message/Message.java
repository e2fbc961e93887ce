/*
 * One chat message within a trip, parsed by Gson: id, trip, sender, content and creation time,
 * where only content and trip can be set from outside.
 */
package com.ralravik.bitcar.user.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Message {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("trip")
    private String trip;
    @Expose
    @SerializedName("sender")
    private String sender;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Parsed by Gson's Date handling, so the created_at text must match the date format the Gson
     * instance accepts.
     */
    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }
}
