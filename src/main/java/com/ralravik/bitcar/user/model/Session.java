/*
 * Login session that is parsed from a login reply and stored in Realm. It nests an AuthToken and a
 * UserProfile alongside a result code and a success flag. code and success are primitives, so
 * missing keys read 0 and false. success has no public getter.
 */
package com.ralravik.bitcar.user.model;

import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_ralravik_bitcar_user_model_SessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored login session parsed from JSON; Realm reaches its fields through the
 * realmGet$/realmSet$ accessors.
 */
public class Session extends RealmObject implements com_ralravik_bitcar_user_model_SessionRealmProxyInterface {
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
     * A proxy has its object context injected when it is built; a plain instance from Gson or new
     * skips the call.
     */
    public Session() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public AuthToken realmGet$tokens() {
        return tokens;
    }

    @Override
    public UserProfile realmGet$passenger() {
        return passenger;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public boolean realmGet$success() {
        return success;
    }

    @Override
    public void realmSet$tokens(AuthToken tokens) {
        this.tokens = tokens;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$passenger(UserProfile passenger) {
        this.passenger = passenger;
    }

    @Override
    public void realmSet$success(boolean success) {
        this.success = success;
    }

    /**
     * Public accessors go through the realmGet$/realmSet$ methods so that a managed proxy serves
     * its stored values instead of these fields.
     */
    public void setPassenger(UserProfile userProfile) {
        realmSet$passenger(userProfile);
    }

    public int getCode() {
        return realmGet$code();
    }

    /**
     * Returns the nested AuthToken, whose getAccessToken and getTokenType supply the token
     * strings; the result is null when tokens was absent.
     */
    public AuthToken getTokens() {
        return realmGet$tokens();
    }

    public UserProfile getPassenger() {
        return realmGet$passenger();
    }


}
