/*
 * Backs TopupResult.CREATOR: it rebuilds each result from a Parcel and allocates typed arrays.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class TopupResultCreator implements Parcelable.Creator<TopupResult> {

    @Override
    public TopupResult createFromParcel(Parcel source) {
        return new TopupResult(source);
    }

    @Override
    public TopupResult[] newArray(int size) {
        return new TopupResult[size];
    }
}
