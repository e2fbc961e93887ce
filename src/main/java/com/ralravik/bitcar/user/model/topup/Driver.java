/*
 * Carries a driver's id, email, name and vehicle, filled by Gson from JSON and passed between
 * Android components as a Parcelable. A Parcel is read back in sequence, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order: name, email, id, vehicle.
 * DriverCreator is the only path back through that constructor.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralravik.bitcar.user.model.Vehicle;
import com.google.gson.annotations.SerializedName;

public class Driver implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("email")
    private String email;

    @SerializedName("name")
    private PersonName name;

    @SerializedName("vehicle")
    private Vehicle vehicle;

    /**
     * Reads in exactly the order writeToParcel wrote. Nested parcelables are given their own class
     * loader so their CREATOR can be found.
     */
    protected Driver(Parcel in) {
        this.name = in.readParcelable(PersonName.class.getClassLoader());
        this.email = in.readString();
        this.id = in.readString();
        this.vehicle = in.readParcelable(Vehicle.class.getClassLoader());
    }

    public String getEmail() {
        return email;
    }

    public PersonName getName() {
        return name;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Driver objects from a Parcel.
     */
    public static final Parcelable.Creator<Driver> CREATOR = new DriverCreator();


    public Vehicle getVehicle() {
        return vehicle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object and writes a null marker for a
        // null name or vehicle, so either can round-trip as null.
        dest.writeParcelable(this.name, flags);
        dest.writeString(this.email);
        dest.writeString(this.id);
        dest.writeParcelable(this.vehicle, flags);
    }
}
