package com.ralravik.bitcar.user.ui.signup;

import android.view.View;

import butterknife.a.b_2;

/**
 * Opens the Account Kit phone flow for the Facebook button.
 */
class FacebookLoginClickListener extends b_2 {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  FacebookLoginClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View p0) {
    activity.loginWithFacebook();
  }
}
