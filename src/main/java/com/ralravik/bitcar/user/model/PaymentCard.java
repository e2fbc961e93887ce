package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.model2.CardExpiry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.S;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored payment card that is also filled from JSON; Realm reaches its fields through the
 * single-letter accessors of S.
 */
public class PaymentCard  extends RealmObject implements S {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("last_number")
    private String lastNumber;
    @Expose
    @SerializedName("payment_gateway")
    private String paymentGateway;
    @Expose
    @SerializedName("supplier")
    private String supplier;
    @Expose
    @SerializedName("is_primary")
    private int primary;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("owner_type")
    private Integer ownerType;
    @Expose
    @SerializedName("owner")
    private String owner;
    @Expose
    @SerializedName("exp_date")
    private CardExpiry expDate;
    /**
     * Not serialized by Gson, so it stays false after parsing until set locally.
     */
    private boolean selected;

    /**
     * Realm proxies need their object context injected on creation
     */
    public PaymentCard() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void a(String s) {
        this.id = s;
    }

    @Override
    public String t() {
        return lastNumber;
    }

    @Override
    public void A(String s) {
        this.lastNumber = s;
    }

    @Override
    public String u() {
        return paymentGateway;
    }

    @Override
    public void H(String s) {
        this.paymentGateway = s;
    }

    @Override
    public String V() {
        return supplier;
    }

    @Override
    public void i(String s) {
        this.supplier =s;
    }

    @Override
    public int s() {
        return primary;
    }

    /**
     * Public setters and getters route through the S accessors so that a managed proxy can supply
     * its own values.
     */
    public void setPrimary(int num) {
        b(num);
    }

    @Override
    public void b(int id) {
        this.primary = id;
    }

    @Override
    public Integer e() {
        return status;
    }

    @Override
    public void a(Integer id) {
        this.status = id;
    }

    @Override
    public Integer N() {
        return  ownerType;
    }

    @Override
    public void c(Integer id) {
       ownerType=id;
    }

    @Override
    public String i() {
        return owner;
    }

    @Override
    public void b(String id) {
        this.owner=id;
    }

    @Override
    public CardExpiry W() {
        return expDate;
    }

    @Override
    public void a(CardExpiry cardExpiry) {
        this.expDate=cardExpiry;
    }

    @Override
    public boolean D() {
        return selected;
    }

    public void setSelected(boolean select) {
        c(select);
    }

    @Override
    public void c(boolean select) {
        this.selected = select;
    }

    public CardExpiry getExpDate(){
        return W();
    }

    public String getId(){
        return a();
    }

    public int getPrimary(){
        return s();
    }

    public String getLastNumber(){
        return t();
    }

    public String getPaymentGateway(){
        return u();
    }

    public String getSupplier(){
        return V();
    }

    /**
     * Only a primary value of exactly 1 counts as primary; 0 or any other number reads as not
     * primary.
     */
    public boolean isPrimary() {
        return s() ==  1;
    }

    public boolean isSelected() {
        return  D();
    }
}
