package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.utils.Logger;

class AccountKitPhoneListener implements com.facebook.a.f_2<com.facebook.a.d_2> {
  final SignInActivity activity;

  AccountKitPhoneListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.facebook.a.d_2 phoneNumber) {
    final String phoneNumberString = phoneNumber.getPhoneNumber().toString();
    Logger.log(phoneNumberString);
    activity.onAccountKitPhoneVerified(phoneNumberString);
  }

  @Override
  public void a(com.facebook.a.h_2 error) {

  }
}
