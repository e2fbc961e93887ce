/*
 * Ride estimate for one vehicle type, parsed from JSON and sent between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order. Distance, duration
 * and estimate minutes are each preceded by a presence byte so that null survives the round trip.
 * duration has no getter.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideEstimate implements Parcelable {
    /**
     * RideEstimateCreator calls the protected Parcel constructor from the same package.
     */
    public static final Creator<RideEstimate> CREATOR = new RideEstimateCreator();
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;
    @Expose
    @SerializedName("peak_hour_message")
    private String peakHourMessage;
    /**
     * Boxed, and parcelled behind the same presence byte as distance and duration.
     */
    @SerializedName("estimate_minutes")
    @Expose
    private Integer estimateMinutes;
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit;
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Primitive double, so a missing estimate reads 0.0 and needs no presence byte.
     */
    @Expose
    @SerializedName("estimate")
    private double estimate;

    /**
     * Example: a null distance was written as the single byte 0, so this read takes that byte,
     * sets null, and goes straight to the duration byte without reading a double.
     */
    protected RideEstimate(Parcel in) {
        token = in.readString();
        vehicleTypeId = in.readString();
        displayName = in.readString();
        currencyCode = in.readString();
        distanceUnit = in.readString();
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        estimate = in.readDouble();
        peakHourMessage = in.readString();
        if (in.readByte() == 0) {
            estimateMinutes = null;
        } else {
            estimateMinutes = in.readInt();
        }
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public double getEstimate() {
        return estimate;
    }

    public Integer getEstimateMinutes() {
        return estimateMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPeakHourMessage() {
        return peakHourMessage;
    }

    public String getToken() {
        return token;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(vehicleTypeId);
        dest.writeString(displayName);
        dest.writeString(currencyCode);
        dest.writeString(distanceUnit);
        // A present distance is written as byte 1 followed by its value; a null distance is
        // written as byte 0 alone. The constructor branches on that byte, so both sides must use
        // the same marker.
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        // The estimate sits between the duration block and peakHourMessage. Moving this write
        // without moving the matching read in the constructor would shift every later field.
        dest.writeDouble(estimate);
        dest.writeString(peakHourMessage);
        if (estimateMinutes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(estimateMinutes);
        }
    }
}
