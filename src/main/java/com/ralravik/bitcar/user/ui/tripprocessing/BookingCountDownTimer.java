/*
 * Counts down a booking window on the activity, writing whole seconds left into tvTime on each
 * tick; when the count ends it hides the cancel control, shows the finding-driver view and calls
 * startTrip, unless the activity is already finishing.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.os.CountDownTimer;
import android.view.View;

class BookingCountDownTimer extends CountDownTimer {

    final TripProcessingActivity activity;

    BookingCountDownTimer(TripProcessingActivity tripProcessingActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = tripProcessingActivity;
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
    public void onTick(long millis) {
        // Integer division truncates, so 4999 ms left shows as "4s".
        activity.tvTime.setText(String.format("%ss", String.valueOf(millis / 1000)));
    }
}
