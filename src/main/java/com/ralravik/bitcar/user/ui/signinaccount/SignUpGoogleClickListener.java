package com.ralravik.bitcar.user.ui.signinaccount;

import android.view.View;

/**
 * Sends a debounced tap on the Google button to SignInActivity.signUpGoogleAccount, which signs
 * out and opens the account picker.
 */
class SignUpGoogleClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  SignUpGoogleClickListener(SignInActivity_ViewBinding binding, SignInActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.signUpGoogleAccount();
  }
}
