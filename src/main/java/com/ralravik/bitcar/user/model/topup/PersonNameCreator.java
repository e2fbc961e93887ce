/*
 * Backs PersonName.CREATOR: it builds each PersonName from the Parcel through its protected
 * constructor and allocates typed arrays.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonNameCreator implements Parcelable.Creator<PersonName> {

    @Override
    public PersonName createFromParcel(Parcel source) {
        return new PersonName(source);
    }

    @Override
    public PersonName[] newArray(int size) {
        return new PersonName[size];
    }
}
