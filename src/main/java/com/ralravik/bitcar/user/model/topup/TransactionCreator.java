/*
 * Backs Transaction.CREATOR: it rebuilds each transaction from a Parcel and allocates typed
 * arrays.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionCreator implements Parcelable.Creator<Transaction> {

    @Override
    public Transaction createFromParcel(Parcel source) {
        return new Transaction(source);
    }

    @Override
    public Transaction[] newArray(int size) {
        return new Transaction[size];
    }
}
