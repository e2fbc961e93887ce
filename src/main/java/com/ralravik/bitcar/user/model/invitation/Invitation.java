package com.ralravik.bitcar.user.model.invitation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ia;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm model for one invitation; the single-letter overrides are the accessors Realm's generated
 * proxy calls, so they must keep reading and writing the plain fields.
 */
public class Invitation extends RealmObject implements ia {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("invitee")
    private String invitee;
    @Expose
    @SerializedName("date")
    private Date date;

    /**
     * Proxy instances need their Realm context injected before any accessor runs; plain instances
     * skip this.
     */
    public Invitation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the interface accessor so a managed proxy can return the stored value instead
     * of the raw field.
     */
    public Date getDate() {
        return ba();
    }

    public String getInvitee() {
        return x();
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public String x() {
        return invitee;
    }

    @Override
    public Date ba() {
        return date;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void D(String item) {
        invitee = item;
    }

    @Override
    public void b(Date date) {
        this.date = date;
    }
}
