/*
 * Model of a single transaction that Gson parses and Realm can store; it also appears nested
 * inside PaymentRecord. Each field has a realmGet$/realmSet$ pair for the Realm proxy interface,
 * and on an unmanaged object these return the field itself. The public getters go through these
 * accessors so that a managed proxy can supply stored values instead. TransactionDto maps the same
 * JSON keys except notes, using primitive types.
 */
package com.ralravik.bitcar.user.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_ralravik_bitcar_user_payment_TransactionRealmProxyInterface;

import java.util.Date;

public class Transaction extends RealmObject implements com_ralravik_bitcar_user_payment_TransactionRealmProxyInterface {

    /**
     * Boxed fields let absent keys stay null; isSuccess holds whatever number the server sends,
     * not a boolean.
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
     * Realm requires this public no-argument constructor; an instance made with new is not a proxy
     * and stays unmanaged.
     */
    public Transaction() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only id, createdAt, amount and method have plain public getters; the other fields are
     * reached only through these realm accessors.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public String realmGet$passengerId() {
        return passengerId;
    }

    @Override
    public void realmSet$passengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    @Override
    public Integer realmGet$method() {
        return method;
    }

    @Override
    public void realmSet$method(Integer method) {
        this.method = method;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public Double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Integer realmGet$isSuccess() {
        return isSuccess;
    }

    @Override
    public void realmSet$isSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Calls realmGet$id() rather than reading id, so a managed proxy returns persisted data.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Calls realmGet$createdAt() so a managed proxy returns the stored date.
     */
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * Calls realmGet$amount(); the result may be null because amount is boxed.
     */
    public Double getAmount() {
        return realmGet$amount();
    }

    /**
     * Returns the boxed method code, or null when the JSON had none.
     */
    public Integer getMethod() {
        return realmGet$method();
    }
}
