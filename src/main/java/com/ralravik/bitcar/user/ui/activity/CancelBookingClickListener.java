/*
 * Routes a debounced click to the trip processing activity so that it cancels the booking.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity_ViewBinding;

class CancelBookingClickListener extends DebouncingOnClickListener {
  final TripProcessingActivity_ViewBinding binding;
  final TripProcessingActivity activity;

  CancelBookingClickListener(TripProcessingActivity_ViewBinding binding, TripProcessingActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that pass ButterKnife's debounce, so a burst of taps reaches
    // cancelBooking() once rather than once per tap.
    activity.cancelBooking();
  }
}
