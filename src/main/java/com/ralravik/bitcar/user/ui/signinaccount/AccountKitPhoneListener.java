package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.utils.Logger;

class AccountKitPhoneListener implements com.facebook.accountkit.AccountKitCallback<com.facebook.accountkit.Account> {
  final SignInActivity activity;

  AccountKitPhoneListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.facebook.accountkit.Account phoneNumber) {
    final String phoneNumberString = phoneNumber.getPhoneNumber().toString();
    Logger.log(phoneNumberString);
    activity.onAccountKitPhoneVerified(phoneNumberString);
  }

  @Override
  public void onError(com.facebook.accountkit.AccountKitError error) {

  }
}
