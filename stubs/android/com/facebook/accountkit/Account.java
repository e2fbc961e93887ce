// Stand-in for Account Kit's Account: the signed-in account and its phone number.
package com.facebook.accountkit;

public final class Account {
    private final PhoneNumber phoneNumber;

    Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
