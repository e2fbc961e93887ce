/*
 * Vehicle plate, colour, model, capacity and id parsed from JSON and passed between Android
 * components as a Parcelable. The Creator and writeToParcel share one order: three strings, a
 * presence byte with the optional capacity, then the id. Only the plate and the model have
 * getters.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle implements Parcelable {
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
    @Expose
    @SerializedName("license_plate")
    private String licensePlate;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    @SerializedName("id")
    @Expose
    private String id;

    protected Vehicle(Parcel in) {
        licensePlate = in.readString();
        color = in.readString();
        model = in.readString();
        // Example: capacity 4 was written as byte 1 followed by int 4, so this branch reads 4.
        // Byte 0 means the capacity was null and no int follows.
        if (in.readByte() == 0) {
            capacity = null;
        } else {
            capacity = in.readInt();
        }
        id = in.readString();
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getModel() {
        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licensePlate);
        dest.writeString(color);
        dest.writeString(model);
        if (capacity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(capacity);
        }
        // Written last, after the capacity block, to match the final read in the constructor.
        dest.writeString(id);
    }
}
