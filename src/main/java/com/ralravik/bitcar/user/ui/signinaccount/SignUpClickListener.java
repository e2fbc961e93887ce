package com.ralravik.bitcar.user.ui.signinaccount;

import android.view.View;

class SignUpClickListener extends butterknife.a.b_2 {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  SignUpClickListener(SignInActivity_ViewBinding binding, SignInActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void a(View view) {
    activity.signUp();
  }
}
