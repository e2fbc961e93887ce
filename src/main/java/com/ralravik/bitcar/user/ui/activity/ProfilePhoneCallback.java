/*
 * Shows the Account Kit account's phone number in ProfileActivity's tvPhone. If the request fails,
 * it logs the error's user-facing message instead.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;

class ProfilePhoneCallback implements AccountKitCallback<Account> {
  final ProfileActivity activity;

  ProfilePhoneCallback(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Account account) {
     PhoneNumber phoneNumber = account.getPhoneNumber();
     // Prefixes a plus sign to the raw digits. For example, "123456" is shown as "+123456".
     this.activity.tvPhone.setText(String.format("+%s", phoneNumber.getRawPhoneNumber()));
  }

  @Override
  public void onError(AccountKitError error) {
     Logger.log(error.getUserFacingMessage());
  }
}
