package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.utils.ThreadUtils;

/**
 * Runs on the UI thread so ThreadUtils.showAccessDenied sees the activity from the main thread.
 */
class UtilsRefreshRunnable implements Runnable {

  final TripCallback callback;

  UtilsRefreshRunnable(TripCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    ThreadUtils.showAccessDenied(callback.activity);
  }
}
