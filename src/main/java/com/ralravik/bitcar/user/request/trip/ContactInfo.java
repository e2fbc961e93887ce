/*
 * Pairs a name with a phone number, both fixed at construction and serialized under the keys name
 * and phone_number.
 */
package com.ralravik.bitcar.user.request.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "phone_number")
    @Expose
    private String phoneNumber;

    public ContactInfo(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
}
