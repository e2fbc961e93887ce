/*
 * Backs Wallet.CREATOR: it rebuilds each wallet from a Parcel and allocates typed arrays.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class WalletCreator implements Parcelable.Creator<Wallet> {

    @Override
    public Wallet createFromParcel(Parcel source) {
        return new Wallet(source);
    }

    @Override
    public Wallet[] newArray(int size) {
        return new Wallet[size];
    }
}
