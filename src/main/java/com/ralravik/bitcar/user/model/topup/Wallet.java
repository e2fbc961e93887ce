/*
 * Holds a wallet as Gson reads it (balance, locking balance, currency code, type code, owner and
 * id) and lets it cross component boundaries as a Parcelable. Only the balance has a getter. The
 * Parcel layout is balance, locking balance, currency, type, owner, id, matched field by field
 * between the constructor and writeToParcel.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Wallet implements Parcelable {

    @SerializedName("balance")
    private double balance;

    @SerializedName("locking_balance")
    private double lockingBalance;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("type")
    private int type;

    /**
     * owner and id are declared after CREATOR but are read last here, matching the last two
     * writes.
     */
    protected Wallet(Parcel in) {
        balance = in.readDouble();
        lockingBalance = in.readDouble();
        currencyCode = in.readString();
        type = in.readInt();
        owner = in.readString();
        id = in.readString();
    }

    public static final Parcelable.Creator<Wallet> CREATOR = new WalletCreator();

    @SerializedName("owner")
    private String owner;

    @SerializedName("id")
    private String id;

    public double getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.balance);
        dest.writeDouble(this.lockingBalance);
        dest.writeString(this.currencyCode);
        dest.writeInt(this.type);
        dest.writeString(this.owner);
        dest.writeString(this.id);
    }
}
