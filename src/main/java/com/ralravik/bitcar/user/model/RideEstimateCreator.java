/*
 * Rebuilds RideEstimate objects from a parcel through the protected constructor and creates arrays
 * of the requested size for Parcelable arrays.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RideEstimateCreator implements Parcelable.Creator<RideEstimate> {
    @Override
    public RideEstimate createFromParcel(Parcel in) {
        return new RideEstimate(in);
    }

    @Override
    public RideEstimate[] newArray(int size) {
        return new RideEstimate[size];
    }
}
