package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls selectTime on the activity. The debouncing base class drops rapid repeat clicks.
 */
class PickupTimeSelectTimeListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeSelectTimeListener(PickupTimeActivity_ViewBinding viewBinding,
      PickupTimeActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.selectTime();
  }
}
