/*
 * Forwards a tap on the invite screen's back view to InviteAndEarnActivity.backClick. Repeat taps
 * close together are dropped.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

class BackClick extends butterknife.internal.DebouncingOnClickListener {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  BackClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClick();
  }
}
