/*
 * Stores one invitation (id, invitee and date) as a Realm object that Gson can also fill from
 * JSON. The public getters go through the realmGet$ accessors rather than reading the fields. As a
 * result, when the instance is a Realm-managed proxy, the overridden accessors supply the stored
 * values.
 */
package com.ralravik.bitcar.user.model.invitation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_ralravik_bitcar_user_model_invitation_InvitationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm model for one invitation; the realmGet$/realmSet$ overrides are the accessors Realm's
 * generated proxy calls, so they must keep reading and writing the plain fields.
 */
public class Invitation extends RealmObject implements com_ralravik_bitcar_user_model_invitation_InvitationRealmProxyInterface {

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
     * Only a Realm-generated proxy subclass passes this instanceof check. For it,
     * realm$injectObjectContext attaches the Realm context during construction so that later
     * accessor calls reach the stored row. A plain new Invitation() skips this and stays
     * unmanaged.
     */
    public Invitation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor, not the field, so a managed proxy returns the persisted value.
     */
    public Date getDate() {
        return realmGet$date();
    }

    public String getInvitee() {
        return realmGet$invitee();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$invitee() {
        return invitee;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$invitee(String invitee) {
        this.invitee = invitee;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }
}
