package com.ralravik.bitcar.user.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Counts down the wait time on screen; when it ends, it hides the cancel option and starts a new
 * nearby-driver search, unless the activity is finishing.
 */
class FindingDriverTimer extends CountDownTimer {
  final FindingNearByActivity activity;

  FindingDriverTimer(FindingNearByActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    if (!activity.isFinishing()) {
      activity.reCancelBooking.setVisibility(View.GONE);
      activity.viewFindingDriver.setVisibility(View.VISIBLE);
      activity.searchNearbyDrivers();
    }
  }

  @Override
  public void onTick(long tick) {
    // Shows whole seconds left, e.g. 4500 ms gives "4s".
    activity.tvTime.setText(String.format("%ss", String.valueOf(tick / 1000)));
  }
}
