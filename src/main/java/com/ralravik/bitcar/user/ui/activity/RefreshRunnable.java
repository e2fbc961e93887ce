package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

/**
 * Runs the activity's updateEta(), so it can be posted to a handler or a view.
 */
class RefreshRunnable implements Runnable {
  final TripProcessingActivity activity;

  RefreshRunnable(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.updateEta();
  }
}
