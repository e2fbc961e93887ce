// Stand-in for Account Kit's PhoneNumber: a country calling code and the national number.
package com.facebook.accountkit;

public final class PhoneNumber {
    private final String countryCode;
    private final String phoneNumber;

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public String getRawPhoneNumber() {
        return countryCode + phoneNumber;
    }

    @Override public String toString() {
        return "+" + countryCode + phoneNumber;
    }
}
