package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ma;

import java.util.Date;

/**
 * Realm-backed transaction; the public getters call the interface accessors so managed proxies
 * supply the stored values.
 */
public class Transaction extends RealmObject implements ma {

    /**
     * Integer, not Boolean, because the JSON carries is_success as a number.
     */
    @SerializedName("is_success")
    @Expose
    private Integer isSuccess;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("method")
    @Expose
    private Integer method;
    @SerializedName("passenger_id")
    @Expose
    private String passengerId;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("created_at")
    @Expose
    private Date createdAt;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Without the context injection, a managed proxy created here could not read or write its
     * fields.
     */
    public Transaction() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public String G() {
        return notes;
    }

    @Override
    public void t(String notes) {
        this.notes = notes;
    }

    @Override
    public String q() {
        return passengerId;
    }

    @Override
    public void u(String passengerId) {
        this.passengerId = passengerId;
    }

    @Override
    public Integer z() {
        return method;
    }

    @Override
    public void g(Integer method) {
        this.method = method;
    }

    @Override
    public Integer b() {
        return type;
    }

    @Override
    public void d(Integer type) {
        this.type = type;
    }

    @Override
    public Double m() {
        return amount;
    }

    @Override
    public void a(Double amount) {
        this.amount = amount;
    }

    @Override
    public Date n() {
        return createdAt;
    }

    @Override
    public void a(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Integer g() {
        return isSuccess;
    }

    @Override
    public void f(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Calls a() rather than reading id, so a managed proxy returns persisted data.
     */
    public String getId() {
        return a();
    }

    /**
     * Calls n() so a managed proxy returns the stored date.
     */
    public Date getCreatedAt() {
        return n();
    }

    /**
     * Calls m(); the result may be null because amount is boxed.
     */
    public Double getAmount() {
        return m();
    }

    public Integer getMethod() {
        return z();
    }
}
