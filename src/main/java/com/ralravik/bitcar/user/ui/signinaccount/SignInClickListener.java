/*
 * Sends a debounced tap on the phone sign-in view to SignInActivity.signIn, with quick repeat taps
 * dropped by the base class.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.view.View;

class SignInClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  SignInClickListener(SignInActivity_ViewBinding binding, SignInActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.signIn();
  }
}
