/*
 * Holds the reply to a top-up: a numeric message, the updated wallet, the driver and the received
 * transaction. Gson parses it from JSON and it can be passed as a Parcelable. The Parcel
 * constructor and writeToParcel both handle message, wallet, driver, transaction in that order.
 * The driver and transaction fields are declared below the getters but belong to the same layout.
 */
package com.ralravik.bitcar.user.model.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopupResult implements Parcelable {

    /**
     * Declared as int, so the JSON "message" value must hold a number for Gson to parse it.
     */
    @SerializedName("message")
    private int message;

    @SerializedName("topup_wallet")
    private Wallet wallet;

    /**
     * Each readParcelable pairs with the writeParcelable at the same position in writeToParcel and
     * uses the nested class's own loader.
     */
    protected TopupResult(Parcel in) {
        message = in.readInt();
        wallet = in.readParcelable(Wallet.class.getClassLoader());
        driver = in.readParcelable(Driver.class.getClassLoader());
        transaction = in.readParcelable(Transaction.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopupResult> CREATOR = new TopupResultCreator();

    public Driver getDriver() {
        return driver;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    @SerializedName("driver")
    private Driver driver;

    @SerializedName("txReceived")
    private Transaction transaction;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.message);
        dest.writeParcelable(this.wallet, flags);
        dest.writeParcelable(this.driver, flags);
        dest.writeParcelable(this.transaction, flags);
    }
}
