/*
 * Handles the register button of the unknown-account dialog by opening sign-up prefilled from the
 * profile the server returned.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.model.Profile;

class AccountNotFoundDialogListener implements DialogInterface.OnClickListener {
  final SignInActivity activity;

  final Profile account;

  AccountNotFoundDialogListener(SignInActivity activity, Profile account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // No phone number is passed, so sign-up starts from the profile's details alone.
    activity.signUpWithPassenger(account, null);
  }
}
