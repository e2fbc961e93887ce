/*
 * Handles the register button of the unknown-phone dialog by opening passenger sign-up with the
 * verified phone number.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.content.DialogInterface;

class PhoneNotFoundDialogListener implements DialogInterface.OnClickListener {
  final SignInActivity activity;

  final String phoneNumber;

  PhoneNotFoundDialogListener(SignInActivity activity, String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // No profile is passed, so sign-up starts from the phone number alone.
    activity.signUpWithPassenger(null, phoneNumber);
  }
}
