/*
 * Routes a click on the already-registered link to allreadyId, which goes back; the debouncing
 * base class drops rapid repeat clicks.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlreadyIdClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;

  final SignUpActivity activity;

  AlreadyIdClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.allreadyId();
  }
}
