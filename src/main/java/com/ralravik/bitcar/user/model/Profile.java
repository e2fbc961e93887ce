/*
 * User profile parsed from JSON (google_id, name, email), with first name, last name and phone
 * number set by callers. It is passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same five strings in the same order: googleId, email,
 * firstName, lastName, phoneNumber. The parcel carries exactly those five strings.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralravik.bitcar.user.model2.PersonName;
import com.google.gson.annotations.SerializedName;

public class Profile implements Parcelable {
    /**
     * ProfileCreator is in the same package, so it can call the protected Parcel constructor.
     */
    public static final Creator<Profile> CREATOR = new ProfileCreator();
    @SerializedName("google_id")
    private String googleId;
    @SerializedName("name")
    private PersonName name;

    @SerializedName("email")
    private String email;
    /**
     * firstName, lastName and phoneNumber carry no serialized name and are filled through their
     * setters.
     */
    private String firstName;
    private String lastName;
    private String phoneNumber;

    /**
     * Reads the strings in the order writeToParcel writes them. Swapping two reads would put, for
     * example, the email into googleId.
     */
    protected Profile(Parcel in) {
        googleId = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        phoneNumber = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGoogleId() {
        return googleId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PersonName getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(googleId);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
    }
}
