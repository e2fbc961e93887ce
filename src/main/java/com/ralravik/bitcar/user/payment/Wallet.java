/*
 * Wallet model that Gson parses and Realm can store: balance, locking balance, currency, type,
 * owner and id. Every field has realmGet$/realmSet$ accessors for the Realm proxy interface. The
 * public getters read through these accessors so a managed proxy can return stored values.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_ralravik_bitcar_user_payment_WalletRealmProxyInterface;

public class Wallet extends RealmObject implements com_ralravik_bitcar_user_payment_WalletRealmProxyInterface {

    /**
     * Realm requires this public no-argument constructor; a wallet created with new is not a proxy
     * and stays unmanaged.
     */
    public Wallet() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    /**
     * A primitive double, so a missing balance parses as 0.0 and is never null, while
     * lockingBalance is a boxed Integer that can be null.
     */
    @SerializedName("balance")
    @Expose
    private double balance;
    @SerializedName("locking_balance")
    @Expose
    private Integer lockingBalance;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * owner has no plain getter; read it through realmGet$owner.
     */
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("id")
    @Expose
    private String id;

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    /**
     * Returns the primitive balance, which is 0.0 when the JSON had no balance key.
     */
    public double getBalance() {
        return realmGet$balance();
    }

    public String getId() {
        return realmGet$id();
    }

    @Override
    public double realmGet$balance() {
        return balance;
    }

    @Override
    public void realmSet$balance(double balance) {
        this.balance = balance;
    }

    @Override
    public Integer realmGet$lockingBalance() {
        return lockingBalance;
    }

    @Override
    public void realmSet$lockingBalance(Integer lockingBalance) {
        this.lockingBalance = lockingBalance;
    }

    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public void realmSet$currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public String getType() {
        return realmGet$type();
    }
}
