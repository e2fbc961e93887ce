/*
 * Forwards a tap on the invite list view to InviteAndEarnActivity.referralList. Repeat taps close
 * together are dropped.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

class ReferralListClick extends butterknife.internal.DebouncingOnClickListener {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  ReferralListClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.referralList();
  }
}
