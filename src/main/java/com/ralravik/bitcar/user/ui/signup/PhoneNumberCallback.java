/*
 * Receives the current Account Kit account after a token login and writes its phone number into
 * the sign-up phone field; errors are only logged.
 */
package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.PhoneNumber;

class PhoneNumberCallback implements com.facebook.accountkit.AccountKitCallback<com.facebook.accountkit.Account> {
    final SignUpActivity activity;

    PhoneNumberCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.accountkit.Account account) {
        PhoneNumber phone = account.getPhoneNumber();

        // A plus sign is put before the raw number, so a raw 1234 is shown as +1234.
        activity.etPhone.setText(String.format("+%s", phone.getRawPhoneNumber()));
    }

    @Override
    public void onError(com.facebook.accountkit.AccountKitError error) {
        Logger.log(error.getUserFacingMessage());
    }
}
