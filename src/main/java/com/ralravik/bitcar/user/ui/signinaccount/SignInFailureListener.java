package com.ralravik.bitcar.user.ui.signinaccount;

class SignInFailureListener implements b.e.a.a.h.f_2 {
  final SignInActivity activity;

  SignInFailureListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
  }
}
