/*
 * Rebuilds Vehicle objects from an Android Parcel by handing the parcel to a Vehicle constructor,
 * and allocates Vehicle arrays of the requested size.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator<Vehicle> {
    @Override
    public Vehicle createFromParcel(Parcel source) {
        return new Vehicle(source);
    }

    @Override
    public Vehicle[] newArray(int size) {
        return new Vehicle[size];
    }


}
