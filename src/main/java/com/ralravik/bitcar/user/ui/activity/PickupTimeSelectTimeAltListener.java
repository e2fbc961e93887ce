/*
 * Calls PickupTimeActivity.selectTime on a debounced click. This is the same action
 * PickupTimeSelectTimeListener performs, so two views can open the time picker.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickupTimeSelectTimeAltListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeSelectTimeAltListener(PickupTimeActivity_ViewBinding binding,
      PickupTimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectTime();
  }
}
