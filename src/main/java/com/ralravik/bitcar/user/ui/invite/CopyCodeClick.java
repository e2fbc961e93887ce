/*
 * Forwards a tap on the copy-code view to InviteAndEarnActivity.copyCode. Repeat taps close
 * together are dropped.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

class CopyCodeClick extends butterknife.internal.DebouncingOnClickListener {

  final InviteAndEarnActivity_ViewBinding binding;
  final InviteAndEarnActivity activity;

  CopyCodeClick(InviteAndEarnActivity_ViewBinding binding, InviteAndEarnActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.copyCode();
  }
}
