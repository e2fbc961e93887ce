/*
 * Holds a user's profile as a Realm object that Gson also fills from JSON, including a PersonName
 * and a nested IdPictures. Nearly every field is reached only through a getter.
 * isProfileIncomplete combines emptiness checks on gender, id number, referral code and both
 * identity pictures, and delegates the picture check to isIdPicturesIncomplete so that a missing
 * nested object counts as incomplete.
 */
package com.ralravik.bitcar.user.ride.profile;

import android.text.TextUtils;

import com.ralravik.bitcar.user.model2.PersonName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class UserProfile extends RealmObject {

    @Expose
    @SerializedName("blocked")
    private Boolean blocked;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("phone_verified")
    private Boolean phoneVerified;
    /**
     * Boxed, so a profile without a rating key yields null here rather than 0.
     */
    @Expose
    @SerializedName("rating")
    private Float rating;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("id_number")
    private String idNumber;

    @Expose
    @SerializedName("id_pictures")
    private IdPictures idPictures;

    @Expose
    @SerializedName("invite_code")
    private String inviteCode;

    @SerializedName("referral_code")
    private String referralCode;

    @Expose
    @SerializedName("name")
    private PersonName name;

    @Expose
    @SerializedName("city")
    private String city;

    @SerializedName("gender")
    private String gender;

    @SerializedName("fbid")
    private String fbid;

    @SerializedName("login_method")
    private String loginMethod;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public UserProfile() {
    }
    @Expose
    @SerializedName("province")
    private String province;

    public String getProvince() {
        return province;
    }

    @SerializedName("country_code")
    private String countryCode;

    public String getPicture() {
        return picture;
    }

    @Expose
    @SerializedName("picture")
    private String picture;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public IdPictures getIdPictures() {
        return idPictures;
    }

    public String getEmail() {
        return email;
    }

    public String getFbid() {
        return fbid;
    }

    public String getGender() {
        return gender;
    }

    public PersonName getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    /**
     * Returns true when idPictures is null before any getter is called on it, so the later checks
     * never dereference null. Otherwise it returns true when either side is null or empty, because
     * TextUtils.isEmpty treats both the same way. For example, a front of "f.jpg" with an empty
     * back gives true.
     */
    boolean isIdPicturesIncomplete() {
        if (idPictures == null) {
            return true;
        }
        return TextUtils.isEmpty(idPictures.getBack()) || TextUtils.isEmpty(idPictures.getFront());
    }

    // Incomplete while gender, id number, both id pictures or referral code is missing.
    public boolean isProfileIncomplete() {
        // Checks run left to right and stop at the first empty field. With gender, id number and
        // referral code all set but idPictures null, the picture check alone makes the result
        // true.
        return TextUtils.isEmpty(getGender()) || TextUtils.isEmpty(getIdNumber()) || isIdPicturesIncomplete() || TextUtils.isEmpty(getReferralCode());
    }

}
