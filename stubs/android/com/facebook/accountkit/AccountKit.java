// Stand-in for Account Kit (a sign-in service): keeps the account that the AccountKitActivity stand-in signed in.
package com.facebook.accountkit;

import java.util.UUID;

public final class AccountKit {
    private static Account current;

    private AccountKit() {
    }

    public static synchronized void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (current == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED, "No account is signed in"));
        } else {
            callback.onSuccess(current);
        }
    }

    /**
     * Stand-in only, called by the AccountKitActivity stand-in: signs the phone number in; gives a token (TOKEN
     * response) or an authorization code (CODE response), or a cancelled result for a null number.
     */
    public static synchronized AccountKitLoginResult logIn(PhoneNumber phoneNumber, boolean token) {
        if (phoneNumber == null) return new AccountKitLoginResult(null, null, true);
        current = new Account(phoneNumber);
        String secret = UUID.randomUUID().toString().replace("-", "");
        return token ? new AccountKitLoginResult(new AccessToken(secret, phoneNumber.getRawPhoneNumber()), null, false)
                : new AccountKitLoginResult(null, secret, false);
    }
}
