package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls cancel on the pickup-time activity, with debounced clicks.
 */
class PickupTimeCancelListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeCancelListener(PickupTimeActivity_ViewBinding viewBinding,
      PickupTimeActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.cancel();
  }
}
