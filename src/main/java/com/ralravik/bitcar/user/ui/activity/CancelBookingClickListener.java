package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced cancel-booking button; rapid repeat taps call cancelBooking() only once.
 */
class CancelBookingClickListener extends DebouncingOnClickListener {
  final FindingNearByActivity_ViewBinding binding;
  final FindingNearByActivity activity;

  CancelBookingClickListener(FindingNearByActivity_ViewBinding binding, FindingNearByActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancelBooking();
  }
}
