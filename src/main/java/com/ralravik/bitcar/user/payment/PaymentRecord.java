/*
 * Payment result that Gson parses and Realm can store: status, ids, amount, message, hash and
 * balance, plus a nested Transaction and PaymentCard. Each field has a realmGet$/realmSet$ pair
 * for the Realm proxy interface. On an unmanaged instance these accessors touch the fields
 * directly, while a managed proxy overrides them to read and write the database. The two public
 * getters go through those accessors so both cases behave alike.
 */
package com.ralravik.bitcar.user.payment;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_ralravik_bitcar_user_payment_PaymentRecordRealmProxyInterface;

public class PaymentRecord extends RealmObject implements com_ralravik_bitcar_user_payment_PaymentRecordRealmProxyInterface {

    /**
     * Every field is boxed, so a key missing from the JSON leaves null rather than zero.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("amount_paid")
    @Expose
    private Integer amountPaid;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("balance")
    @Expose
    private Integer balance;
    /**
     * Transaction is itself a RealmObject, so in a managed record this field is a link to a stored
     * Transaction.
     */
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;
    @SerializedName("card")
    @Expose
    private PaymentCard card;

    /**
     * Realm requires a public no-argument constructor. A plain new PaymentRecord() is not a proxy,
     * so it skips the injection and stays unmanaged.
     */
    public PaymentRecord() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These accessors are the points a managed proxy overrides; code that reads the fields
     * directly would skip the stored data.
     */
    @Override
    public Integer realmGet$balance() {
        return balance;
    }

    @Override
    public void realmSet$balance(Integer balance) {
        this.balance = balance;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    @Override
    public String realmGet$msg() {
        return msg;
    }

    @Override
    public void realmSet$msg(String msg) {
        this.msg = msg;
    }

    @Override
    public Integer realmGet$amountPaid() {
        return amountPaid;
    }

    @Override
    public void realmSet$amountPaid(Integer amountPaid) {
        this.amountPaid = amountPaid;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String realmGet$transactionId() {
        return transactionId;
    }

    @Override
    public void realmSet$transactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }

    @Override
    public Transaction realmGet$transaction() {
        return transaction;
    }

    @Override
    public PaymentCard realmGet$card() {
        return card;
    }

    @Override
    public void realmSet$card(PaymentCard card) {
        this.card = card;
    }

    @Override
    public void realmSet$transaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Goes through realmGet$transaction() so a managed proxy returns the stored value rather than the unmanaged
     * field.
     */
    public Transaction getTransaction() {
        return realmGet$transaction();
    }

    /**
     * Goes through realmGet$card() for the same reason as getTransaction.
     */
    public PaymentCard getCard() {
        return realmGet$card();
    }
}
