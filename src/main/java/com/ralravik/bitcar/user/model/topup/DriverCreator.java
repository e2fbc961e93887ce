/*
 * Backs Driver.CREATOR: it builds each Driver through its protected Parcel constructor and
 * allocates typed arrays.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class DriverCreator implements Parcelable.Creator<Driver> {

    @Override
    public Driver createFromParcel(Parcel source) {
        return new Driver(source);
    }

    @Override
    public Driver[] newArray(int size) {
        return new Driver[size];
    }
}
