package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

/**
 * Opens the referral list when the invite list view is clicked.
 */
class ReferralListClick extends butterknife.a.b_2 {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  ReferralListClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.referralList();
  }
}
