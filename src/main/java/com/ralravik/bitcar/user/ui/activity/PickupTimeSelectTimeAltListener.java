package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same action as PickupTimeSelectTimeListener, used for a second view that also opens time
 * selection.
 */
class PickupTimeSelectTimeAltListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeSelectTimeAltListener(PickupTimeActivity_ViewBinding viewBinding,
      PickupTimeActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.selectTime();
  }
}
