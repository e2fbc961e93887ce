/*
 * Profile payload filled through setters and serialized by Gson under the listed JSON names. None
 * of its fields carry @Expose, unlike those of UserProfileRequest. It nests a PersonName and an
 * IdPictures object and has no getters, so values leave it only through serialization.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("name")
    private PersonName name;

    /**
     * Picture has no setter, so only direct field access, as Gson reflection does, can fill it.
     */
    @SerializedName("picture")
    private String picture;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("email")
    private String email;

    @SerializedName("id_number")
    private String idNumber;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    @SerializedName("gender")
    private String gender;

    @SerializedName("lang")
    private String lang;

    /**
     * Nested object with front and back fields, so the JSON holds an id_pictures object rather
     * than a string.
     */
    @SerializedName("id_pictures")
    private IdPictures idPictures;

    @SerializedName("fbid")
    private String fbid;

    public void setIdPictures(IdPictures idPictures) {
        this.idPictures = idPictures;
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

    public void setLang(String lang) {
        this.lang = lang;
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
