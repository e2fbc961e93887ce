/*
 * Describes one top-up transaction: id, creation time, driver and passenger ids and countries,
 * amount, and three integer codes. Gson parses it from JSON and it is carried through a Parcel.
 * The Parcel layout is success, amount, type, method, the four id and country strings, the
 * creation time as epoch milliseconds, then id. The constructor and writeToParcel must keep that
 * same order.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Transaction implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("driver_id")
    private String driverId;

    @SerializedName("driver_country")
    private String driverCountry;

    @SerializedName("passenger_id")
    private String passengerId;

    @SerializedName("passenger_country")
    private String passengerCountry;

    @SerializedName("amount")
    private double amount;

    /**
     * Held as an int rather than a boolean, so the JSON "is_success" value is read as a number.
     */
    @SerializedName("is_success")
    private int success;

    @SerializedName("method")
    private int method;

    @SerializedName("type")
    private int type;

    protected Transaction(Parcel in) {
        success = in.readInt();
        amount = in.readDouble();
        type = in.readInt();
        method = in.readInt();
        driverId = in.readString();
        passengerId = in.readString();
        driverCountry = in.readString();
        passengerCountry = in.readString();
        // The date travels as its getTime() milliseconds. For example, 1000 comes back as a Date
        // one second after the epoch.
        createdAt = new Date(in.readLong());
        id = in.readString();
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new TransactionCreator();

    public double getAmount() {
        return amount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public int getMethod() {
        return method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.success);
        dest.writeDouble(this.amount);
        dest.writeInt(this.type);
        dest.writeInt(this.method);
        dest.writeString(this.driverId);
        dest.writeString(this.passengerId);
        dest.writeString(this.driverCountry);
        dest.writeString(this.passengerCountry);
        // createdAt must be non-null before parcelling, because its getTime() is called here.
        dest.writeLong(this.createdAt.getTime());
        dest.writeString(this.id);
    }
}
