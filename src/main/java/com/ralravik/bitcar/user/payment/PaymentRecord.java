package com.ralravik.bitcar.user.payment;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ka;

/**
 * Realm-backed record; the interface methods are the accessors the generated proxy overrides, so
 * reads go through them.
 */
public class PaymentRecord extends RealmObject implements ka {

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
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;
    @SerializedName("card")
    @Expose
    private PaymentCard card;

    /**
     * Without the context injection, a managed proxy created here could not read or write its
     * fields.
     */
    public PaymentRecord() {
        // managed proxies need the Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer d() {
        return balance;
    }

    @Override
    public void i(Integer balance) {
        this.balance = balance;
    }

    @Override
    public String ca() {
        return hash;
    }

    @Override
    public void p(String hash) {
        this.hash = hash;
    }

    @Override
    public String na() {
        return msg;
    }

    @Override
    public void k(String msg) {
        this.msg = msg;
    }

    @Override
    public Integer ga() {
        return amountPaid;
    }

    @Override
    public void b(Integer amountPaid) {
        this.amountPaid = amountPaid;
    }

    @Override
    public String k() {
        return orderId;
    }

    @Override
    public void w(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String y() {
        return transactionId;
    }

    @Override
    public void n(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public Integer e() {
        return status;
    }

    @Override
    public void a(Integer status) {
        this.status = status;
    }

    @Override
    public Transaction fa() {
        return transaction;
    }

    @Override
    public PaymentCard oa() {
        return card;
    }

    @Override
    public void a(PaymentCard card) {
        this.card = card;
    }

    @Override
    public void a(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Goes through fa() so a managed proxy returns the stored value rather than the unmanaged
     * field.
     */
    public Transaction getTransaction() {
        return fa();
    }

    /**
     * Goes through oa() for the same reason as getTransaction.
     */
    public PaymentCard getCard() {
        return oa();
    }
}
