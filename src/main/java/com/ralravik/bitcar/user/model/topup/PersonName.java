/*
 * Holds a person's first and last name as read by Gson, moves them through a Parcel, and joins
 * them for display. The Parcel order is first name, then last name, in both directions, which is
 * the reverse of the field declaration order.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonName implements Parcelable {

    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("first_name")
    private String firstName;

    /**
     * Must read first name, then last name, as writeToParcel writes them. Swapping either side
     * would silently swap the two names.
     */
    protected PersonName(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling a PersonName.
     */
    public static final Parcelable.Creator<PersonName> CREATOR = new PersonNameCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
    }

    /**
     * Joins the parts with a space; a null part shows up as the text "null".
     */
    public String getFullName(){
        return firstName + " " + lastName;
    }
}
