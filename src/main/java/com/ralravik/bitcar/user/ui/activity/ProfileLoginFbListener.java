/*
 * Calls ProfileActivity.loginWithFacebook on a click. The DebouncingOnClickListener base filters
 * out rapid repeat clicks before doClick runs.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileLoginFbListener extends DebouncingOnClickListener {
  final ProfileActivity_ViewBinding binding;
  final ProfileActivity activity;

  ProfileLoginFbListener(ProfileActivity_ViewBinding binding,
      ProfileActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.loginWithFacebook();
  }
}
