package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.oa;

/**
 * Realm-backed wallet; getters route through the interface accessors so managed proxies work.
 */
public class Wallet extends RealmObject implements oa {

    /**
     * Without the context injection, a managed proxy created here could not read or write its
     * fields.
     */
    public Wallet() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void b(String owner) {
        this.owner = owner;
    }

    /**
     * Primitive, so a missing balance reads as 0.0, while lockingBalance stays null.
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
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * These getters call the accessors instead of the fields so a managed proxy supplies persisted
     * values.
     */
    public String getCurrencyCode() {
        return o();
    }

    public double getBalance() {
        return d();
    }

    public String getId() {
        return a();
    }

    @Override
    public double d() {
        return balance;
    }

    @Override
    public void a(double balance) {
        this.balance = balance;
    }

    @Override
    public Integer X() {
        return lockingBalance;
    }

    @Override
    public void h(Integer lockingBalance) {
        this.lockingBalance = lockingBalance;
    }

    @Override
    public String o() {
        return currencyCode;
    }

    @Override
    public void o(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String b() {
        return type;
    }

    @Override
    public void x(String type) {
        this.type = type;
    }

    @Override
    public String i() {
        return owner;
    }

    @Override
    public String a() {
        return id;
    }

    public String getType() {
        return b();
    }
}
