/*
 * Holds the access token, refresh token, token type and expiry from a token reply, with each field
 * mapped from a snake_case JSON key, and is also kept as a Realm object. Every field has a get/set
 * pair required by the proxy interface. The public getters call the pair instead of reading the
 * field, and only the access token and token type have public getters.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_ralravik_bitcar_user_model_AuthTokenRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored OAuth-style tokens; Realm reaches its fields through the realmGet$/realmSet$
 * accessors.
 */
public class AuthToken extends RealmObject implements com_ralravik_bitcar_user_model_AuthTokenRealmProxyInterface {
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
     * A Realm proxy has its object context injected as soon as it is built; a plain instance made
     * by Gson or new skips this call.
     */
    public AuthToken() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken=accessToken;
    }

    @Override
    public Integer realmGet$expiresIn() {
        return expiresIn;
    }

    @Override
    public void realmSet$expiresIn(Integer expiresIn) {
        this.expiresIn=expiresIn;
    }

    @Override
    public String realmGet$refreshToken() {
        return refreshToken;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String realmGet$tokenType() {
        return tokenType;
    }

    @Override
    public void realmSet$tokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Goes through realmGet$accessToken so that a managed proxy returns its stored token rather
     * than the raw field.
     */
    public String getAccessToken(){
        return realmGet$accessToken();
    }
    /**
     * Reads through realmGet$tokenType in the same way as getAccessToken.
     */
    public String getTokenType() {
        return realmGet$tokenType();
    }
}
