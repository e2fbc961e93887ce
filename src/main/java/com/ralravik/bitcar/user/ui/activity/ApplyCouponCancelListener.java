package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls cancel on ApplyCouponActivity, with debounced clicks.
 */
class ApplyCouponCancelListener extends DebouncingOnClickListener {
  final ApplyCouponActivity_ViewBinding binding;
  final ApplyCouponActivity activity;

  ApplyCouponCancelListener(ApplyCouponActivity_ViewBinding viewBinding,
      ApplyCouponActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.cancel();
  }
}
