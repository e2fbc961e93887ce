package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.U;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored login session parsed from JSON; Realm reaches its fields through the U accessors.
 */
public class Session extends RealmObject implements U {
    @SerializedName("tokens")
    @Expose
    private AuthToken tokens;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("passenger")
    @Expose
    private UserProfile passenger;
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Realm proxies need their object context injected on creation
     */
    public Session() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public AuthToken v() {
        return tokens;
    }

    @Override
    public UserProfile f() {
        return passenger;
    }

    @Override
    public int K() {
        return code;
    }

    @Override
    public boolean g() {
        return success;
    }

    @Override
    public void a(AuthToken authToken) {
        this.tokens = authToken;
    }

    @Override
    public void c(int i) {
        this.code = i;
    }

    @Override
    public void a(UserProfile userProfile) {
        this.passenger = userProfile;
    }

    @Override
    public void a(boolean b) {
        this.success = b;
    }

    /**
     * Public accessors go through the U methods so that a managed proxy serves its stored values
     * instead of these fields.
     */
    public void setPassenger(UserProfile userProfile) {
        a(userProfile);
    }

    public int getCode() {
        return K();
    }

    public AuthToken getTokens() {
        return v();
    }

    public UserProfile getPassenger() {
        return f();
    }


}
