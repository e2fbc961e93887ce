package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

/**
 * Back button on the invite screen; it forwards to the activity's onBackPressed.
 */
class BackClick extends butterknife.a.b_2 {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  BackClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.backClick();
  }
}
