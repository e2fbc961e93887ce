package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.a.w;

/**
 * Writes the Account Kit phone into the phone field.
 */
class PhoneNumberCallback implements com.facebook.a.f_2<com.facebook.a.d_2> {
    final SignUpActivity activity;

    PhoneNumberCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.a.d_2 account) {
        w phone = account.getPhoneNumber();

        // A "+" is prepended to the returned number text.
        activity.etPhone.setText(String.format("+%s", phone.c()));
    }

    @Override
    public void a(com.facebook.a.h_2 error) {
        Logger.log(error.c());
    }
}
