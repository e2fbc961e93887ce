/*
 * Calls PickupTimeActivity.cancel on a click. The DebouncingOnClickListener base keeps a fast
 * double tap from reaching doClick a second time in quick succession.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickupTimeCancelListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeCancelListener(PickupTimeActivity_ViewBinding binding,
      PickupTimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.cancel();
  }
}
