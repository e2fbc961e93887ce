/*
 * Support contact details, a phone number and an email address, read by Gson from the
 * support_phone_number and support_email keys.
 */
package com.ralravik.bitcar.user.help;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportInfo {
    @SerializedName("support_phone_number")
    @Expose
    private String supportPhoneNumber;

    @SerializedName("support_email")
    @Expose
    private String supportEmail;

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }
}
