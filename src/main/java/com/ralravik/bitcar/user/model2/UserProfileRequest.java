/*
 * Request body for profile data, built through setters and serialized by Gson, with @Expose on
 * every field. Compared with UserProfile, it adds id_token and lacks picture, lang and
 * id_pictures, so the two types carry different field sets.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileRequest {

    /**
     * Uses the same PersonName type as UserProfile, so the first, last and full name travel as one
     * nested object.
     */
    @Expose
    @SerializedName("name")
    private PersonName name;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id_number")
    private String idNumber;

    @Expose
    @SerializedName("referral_code")
    private String referralCode;

    @Expose
    @SerializedName("province")
    private String province;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * Only this request carries id_token; UserProfile has no such field.
     */
    @Expose
    @SerializedName("id_token")
    private String idToken;

    @Expose
    @SerializedName("fbid")
    private String fbid;

    /**
     * Fbid starts null, as do all the other fields until their setters run.
     */
    public UserProfileRequest(){
        fbid = null;
    }

    public void setName(PersonName name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
