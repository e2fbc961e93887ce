/*
 * Saved payment card that is read from a cards reply and kept in Realm. It holds an id, last
 * digits, gateway, supplier, primary flag, status, owner type, owner and expiry. Every field has a
 * get/set pair, and the public getters and setters call that pair. The primary flag is an int that
 * isPrimary turns into a boolean. selected has no JSON key and is changed from code through
 * setSelected.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.model2.CardExpiry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_ralravik_bitcar_user_model_PaymentCardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored payment card that is also filled from JSON; Realm reaches its fields through the
 * realmGet$/realmSet$ accessors.
 */
public class PaymentCard  extends RealmObject implements com_ralravik_bitcar_user_model_PaymentCardRealmProxyInterface {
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
    /**
     * Kept as the raw int from is_primary; getPrimary returns it unchanged.
     */
    @Expose
    @SerializedName("is_primary")
    private int primary;
    /**
     * Status and owner type are boxed, so missing keys stay null. Neither has a public getter.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("owner_type")
    private Integer ownerType;
    @Expose
    @SerializedName("owner")
    private String owner;
    /**
     * Nested CardExpiry object; getExpDate returns it through the accessor, or null if exp_date
     * was absent.
     */
    @Expose
    @SerializedName("exp_date")
    private CardExpiry expDate;
    /**
     * Local selection state with no serialized name; it starts false.
     */
    private boolean selected;

    /**
     * A Realm proxy has its object context injected when it is built; a plain instance from Gson
     * or new skips the call.
     */
    public PaymentCard() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$lastNumber() {
        return lastNumber;
    }

    @Override
    public void realmSet$lastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }

    @Override
    public String realmGet$paymentGateway() {
        return paymentGateway;
    }

    @Override
    public void realmSet$paymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    @Override
    public String realmGet$supplier() {
        return supplier;
    }

    @Override
    public void realmSet$supplier(String supplier) {
        this.supplier =supplier;
    }

    @Override
    public int realmGet$primary() {
        return primary;
    }

    /**
     * Public setters and getters route through the realmGet$/realmSet$ accessors so that a managed
     * proxy can supply its own values.
     */
    public void setPrimary(int primary) {
        realmSet$primary(primary);
    }

    @Override
    public void realmSet$primary(int primary) {
        this.primary = primary;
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
    public Integer realmGet$ownerType() {
        return  ownerType;
    }

    @Override
    public void realmSet$ownerType(Integer ownerType) {
       this.ownerType=ownerType;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner=owner;
    }

    @Override
    public CardExpiry realmGet$expDate() {
        return expDate;
    }

    @Override
    public void realmSet$expDate(CardExpiry expDate) {
        this.expDate=expDate;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    /**
     * Writes through realmSet$selected, as setPrimary does, so a proxy subclass's override is the
     * code that runs.
     */
    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    public CardExpiry getExpDate(){
        return realmGet$expDate();
    }

    public String getId(){
        return realmGet$id();
    }

    /**
     * Returns the stored int, unlike isPrimary, which compares it with 1.
     */
    public int getPrimary(){
        return realmGet$primary();
    }

    public String getLastNumber(){
        return realmGet$lastNumber();
    }

    public String getPaymentGateway(){
        return realmGet$paymentGateway();
    }

    public String getSupplier(){
        return realmGet$supplier();
    }

    /**
     * A stored 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isPrimary() {
        return realmGet$primary() ==  1;
    }

    /**
     * Reads through the accessor, so the result reflects the last setSelected call on this object.
     */
    public boolean isSelected() {
        return  realmGet$selected();
    }
}
