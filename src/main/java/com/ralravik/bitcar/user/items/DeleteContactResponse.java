package com.ralravik.bitcar.user.items;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact, as listed and as answered by its DELETE request.
 */
public class DeleteContactResponse {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is phone_number and the Java field name differs, so Gson fills this field only
     * through the annotation.
     */
    @SerializedName("phone_number")
    private String phoneNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
