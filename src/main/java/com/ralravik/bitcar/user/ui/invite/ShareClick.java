/*
 * Forwards a tap on the share view to InviteAndEarnActivity.share. Repeat taps close together are
 * dropped.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

class ShareClick extends butterknife.internal.DebouncingOnClickListener {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  ShareClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.share();
  }
}
