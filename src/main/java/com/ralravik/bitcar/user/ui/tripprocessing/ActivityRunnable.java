package com.ralravik.bitcar.user.ui.tripprocessing;

/**
 * Posted work that makes the activity refresh its ETA; updateEta posts it again.
 */
class ActivityRunnable implements Runnable {

  final TripProcessingActivity activity;

  ActivityRunnable(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.updateEta();
  }
}
