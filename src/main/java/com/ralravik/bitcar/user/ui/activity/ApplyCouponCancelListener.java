/*
 * Calls ApplyCouponActivity.cancel on a click. The DebouncingOnClickListener base keeps a fast
 * double tap from reaching doClick a second time in quick succession.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCouponCancelListener extends DebouncingOnClickListener {
  final ApplyCouponActivity_ViewBinding binding;
  final ApplyCouponActivity activity;

  ApplyCouponCancelListener(ApplyCouponActivity_ViewBinding binding,
      ApplyCouponActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.cancel();
  }
}
