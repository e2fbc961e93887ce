// Stand-in for Account Kit's AccessToken: the token the Account Kit stand-in issued for an account.
package com.facebook.accountkit;

public final class AccessToken {
    private final String token;
    private final String accountId;

    AccessToken(String token, String accountId) {
        this.token = token;
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }
}
