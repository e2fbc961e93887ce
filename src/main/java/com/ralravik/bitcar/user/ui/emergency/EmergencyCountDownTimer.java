/*
 * Drives the five-second notify countdown. Each tick writes the remaining whole seconds to the
 * activity's timer label, and at the end it resets the row and asks the presenter to notify
 * contacts.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.os.CountDownTimer;
import android.text.TextUtils;

class EmergencyCountDownTimer extends CountDownTimer {
    final EmergencyActivity activity;

    EmergencyCountDownTimer(EmergencyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Nothing is sent if the activity is already closing.
        if (!this.activity.isFinishing()) {
            this.activity.state = 2;
            this.activity.updateNotifyContactView(this.activity.state);
            String tripId = this.activity.getIntent().getStringExtra("extra_trip_id");
            double lat = this.activity.getIntent().getDoubleExtra("extra_lat", 0.0d);
            double lng = this.activity.getIntent().getDoubleExtra("extra_lng", 0.0d);
            // Each axis falls back to the live fix on its own when its extra is 0.0. For example,
            // lat 0.0 with lng 105.8 sends the live latitude with 105.8.
            if (lat == 0.0d) {
                lat = this.activity.latitude;
            }
            if (lng == 0.0d) {
                lng = this.activity.longitude;
            }
            // An empty trip id string is sent as null.
            if (TextUtils.isEmpty(tripId)) {
                this.activity.presenter.notifyContacts(lat, lng, null);
            } else {
                this.activity.presenter.notifyContacts(lat, lng, tripId);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The +1 rounds up: 4999 ms left shows 5, and 999 ms shows 1.
        this.activity.tvCountDownTimerNotifyContact.setText(String.format("%s", String.valueOf((millisUntilFinished / 1000) + 1)));
    }
}
