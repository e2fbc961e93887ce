/*
 * Forwards a tap on the referral screen's back view to ReferralListActivity.backClick. Repeat taps
 * close together are dropped.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.view.View;

class ReferralBackClick extends butterknife.internal.DebouncingOnClickListener {

  final ReferralListActivity_ViewBinding binding;
  final ReferralListActivity activity;

  ReferralBackClick(ReferralListActivity_ViewBinding binding, ReferralListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.backClick();
  }
}
