package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;

/**
 * Shows the Account Kit phone number with a leading "+" and logs any error.
 */
class ProfilePhoneCallback implements AccountKitCallback<Account> {
  final ProfileActivity activity;

  ProfilePhoneCallback(ProfileActivity targets) {
    this.activity = targets;
  }

  @Override
  public void onSuccess(Account paramIdToken) {
     PhoneNumber phoneNumber = paramIdToken.getPhoneNumber();
     this.activity.tvPhone.setText(String.format("+%s", phoneNumber.getRawPhoneNumber()));
  }

  @Override
  public void onError(AccountKitError paramFacebookException) {
     Logger.log(paramFacebookException.getUserFacingMessage());
  }
}
