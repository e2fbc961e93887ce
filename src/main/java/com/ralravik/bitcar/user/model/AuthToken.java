package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.W;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored OAuth-style tokens; Realm reaches its fields through the W accessors.
 */
public class AuthToken extends RealmObject implements W {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("expires_in")
    private Integer expiresIn;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("token_type")
    private String tokenType;

    /**
     * Realm proxies need their object context injected on creation
     */
    public AuthToken() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String F() {
        return accessToken;
    }

    @Override
    public void q(String s) {
        this.accessToken=s;
    }

    @Override
    public Integer ha() {
        return expiresIn;
    }

    @Override
    public void e(Integer i) {
        this.expiresIn=i;
    }

    @Override
    public String O() {
        return refreshToken;
    }

    @Override
    public void e(String s) {
        this.refreshToken = s;
    }

    @Override
    public String qa() {
        return tokenType;
    }

    @Override
    public void L(String s) {
        tokenType = s;
    }

    /**
     * Goes through F so that a managed proxy returns its stored token rather than the raw field.
     */
    public String getAccessToken(){
        return F();
    }
    public String getTokenType() {
        return qa();
    }
}
