package com.ralravik.bitcar.user.ui.activity;

/**
 * Runs the activity's refresh(), so it can be posted to a handler or a view.
 */
class RefreshRunnable implements Runnable {
  final FindingNearByActivity activity;

  RefreshRunnable(FindingNearByActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refresh();
  }
}
