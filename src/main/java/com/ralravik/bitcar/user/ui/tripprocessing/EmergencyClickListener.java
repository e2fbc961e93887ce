/*
 * Click listener on the emergency card; each click that passes the debouncing base class calls the
 * activity's emergencyclick.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyClickListener extends DebouncingOnClickListener {
  final TripProcessingActivity_ViewBinding binding;
  final TripProcessingActivity activity;

  EmergencyClickListener(TripProcessingActivity_ViewBinding viewBinding, TripProcessingActivity tripProcessingActivity) {
    this.binding = viewBinding;
    this.activity = tripProcessingActivity;
  }

  @Override
  public void doClick(View view) {
    activity.emergencyclick();
  }
}
