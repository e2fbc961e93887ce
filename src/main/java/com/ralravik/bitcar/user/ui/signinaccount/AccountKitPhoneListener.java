/*
 * Reads the verified phone number from the current Account Kit account and hands it to
 * SignInActivity to start the server sign-in.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.utils.Logger;

class AccountKitPhoneListener implements com.facebook.accountkit.AccountKitCallback<com.facebook.accountkit.Account> {
  final SignInActivity activity;

  AccountKitPhoneListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.facebook.accountkit.Account account) {
    // The phone number object is turned into its string form, which becomes the login request and,
    // on failure, the registration number.
    final String phoneNumber = account.getPhoneNumber().toString();
    Logger.log(phoneNumber);
    // This shows a loading dialog and asks the presenter to sign in with this number.
    activity.onAccountKitPhoneVerified(phoneNumber);
  }

  @Override
  public void onError(com.facebook.accountkit.AccountKitError error) {

  }
}
