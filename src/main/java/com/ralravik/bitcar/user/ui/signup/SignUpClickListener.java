/*
 * Forwards a debounced click on the next button to signUp, which validates the form and, if every
 * check passes, sends the create-passenger request.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  SignUpClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.signUp();
  }
}
