package com.ralravik.bitcar.user.ui.signinaccount;

/**
 * Receives a failed dynamic-link lookup and takes no action, leaving the invite code empty.
 */
class SignInFailureListener implements com.google.android.gms.tasks.OnFailureListener {
  final SignInActivity activity;

  SignInFailureListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Exception e) {
  }
}
