/*
 * Routes a debounced click on the phone-login view to loginWithFacebook, whose Account Kit result
 * returns through the activity's onActivityResult.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookLoginClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  FacebookLoginClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.loginWithFacebook();
  }
}
