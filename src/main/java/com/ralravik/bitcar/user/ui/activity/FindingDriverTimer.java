package com.ralravik.bitcar.user.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

/**
 * Counts down the wait time on screen; when it ends, it hides the cancel option and requests the
 * ride, unless the activity is finishing.
 */
class FindingDriverTimer extends CountDownTimer {
  final TripProcessingActivity activity;

  FindingDriverTimer(TripProcessingActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    if (!activity.isFinishing()) {
      activity.reCancelBooking.setVisibility(View.GONE);
      activity.viewFindingDriver.setVisibility(View.VISIBLE);
      activity.startTrip();
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Shows whole seconds left, e.g. 4500 ms gives "4s".
    activity.tvTime.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)));
  }
}
