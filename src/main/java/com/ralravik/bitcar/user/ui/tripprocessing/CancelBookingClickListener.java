/*
 * Click listener on the cancel-booking view that passes each click to the activity's
 * cancelBooking, after the debouncing base class has filtered rapid repeat clicks.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelBookingClickListener extends DebouncingOnClickListener {
  final TripProcessingActivity_ViewBinding binding;
  final TripProcessingActivity activity;

  CancelBookingClickListener(TripProcessingActivity_ViewBinding viewBinding, TripProcessingActivity tripProcessingActivity) {
    this.binding = viewBinding;
    this.activity = tripProcessingActivity;
  }

  @Override
  public void doClick(View view) {
    activity.cancelBooking();
  }
}
