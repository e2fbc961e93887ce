package com.ralravik.bitcar.user.ui.signinaccount;

import android.view.View;

/**
 * Sends a debounced tap on the sign-up link to SignInActivity.signUp, opening sign-up with the
 * current invite code.
 */
class SignUpClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  SignUpClickListener(SignInActivity_ViewBinding binding, SignInActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.signUp();
  }
}
