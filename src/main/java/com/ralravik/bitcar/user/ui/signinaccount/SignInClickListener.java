package com.ralravik.bitcar.user.ui.signinaccount;

import android.view.View;

class SignInClickListener extends butterknife.a.b_2 {
  final SignInActivity_ViewBinding binding;

  final SignInActivity activity;

  SignInClickListener(SignInActivity_ViewBinding binding, SignInActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void a(View view) {
    activity.signIn();
  }
}
