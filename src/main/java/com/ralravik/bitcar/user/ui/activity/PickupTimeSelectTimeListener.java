/*
 * Calls PickupTimeActivity.selectTime on a click. The DebouncingOnClickListener base filters out
 * rapid repeat clicks before doClick runs.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickupTimeSelectTimeListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeSelectTimeListener(PickupTimeActivity_ViewBinding binding,
      PickupTimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectTime();
  }
}
