/*
 * Rebuilds Profile objects from a parcel through Profile's protected constructor and creates typed
 * arrays when Android unparcels Profile arrays.
 */
package com.ralravik.bitcar.user.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileCreator implements Parcelable.Creator<Profile> {
    @Override
    public Profile createFromParcel(Parcel in) {
        return new Profile(in);
    }

    @Override
    public Profile[] newArray(int size) {
        return new Profile[size];
    }

}
