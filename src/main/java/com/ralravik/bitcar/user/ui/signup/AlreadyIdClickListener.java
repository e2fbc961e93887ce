package com.ralravik.bitcar.user.ui.signup;

import android.view.View;

import butterknife.a.b_2;

/**
 * The login link simply goes back via allreadyId.
 */
class AlreadyIdClickListener extends b_2 {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  AlreadyIdClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View p0) {
    activity.allreadyId();
  }
}
