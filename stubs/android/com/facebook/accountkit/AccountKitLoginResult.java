// Stand-in for Account Kit's AccountKitLoginResult: the outcome the AccountKitActivity stand-in hands back.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final AccessToken accessToken;
    private final String authorizationCode;
    private final boolean cancelled;

    AccountKitLoginResult(AccessToken accessToken, String authorizationCode, boolean cancelled) {
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
        this.cancelled = cancelled;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    // The stand-in login never fails.
    public AccountKitError getError() {
        return null;
    }

    public boolean wasCancelled() {
        return cancelled;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(accessToken != null ? accessToken.getToken() : null);
        out.writeString(accessToken != null ? accessToken.getAccountId() : null);
        out.writeString(authorizationCode);
        out.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override public AccountKitLoginResult createFromParcel(Parcel in) {
            String token = in.readString(), accountId = in.readString();
            return new AccountKitLoginResult(token != null ? new AccessToken(token, accountId) : null, in.readString(), in.readInt() == 1);
        }

        @Override public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
