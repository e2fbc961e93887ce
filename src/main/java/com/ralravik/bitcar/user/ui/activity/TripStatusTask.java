/*
 * Runs on the UI thread. It parses the first event argument as a Ride with Gson, stores it as the
 * activity's current ride, then plays the status sound and updates the trip display.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.utils.Logger;

class TripStatusTask implements Runnable {
  final TripStatusListener owner;
  final Object[] args;

  TripStatusTask(TripStatusListener owner, Object[] args) {
    this.owner = owner;
    this.args = args;
  }

  @Override
  public void run() {
    try {
      Logger.log(String.valueOf(args[0]));
      // The current ride is replaced even when parsing yields null, as it does for a JSON null
      // payload. Any exception is only printed.
      owner.activity.currentRide = new com.google.gson.Gson().fromJson(String.valueOf(args[0]), Ride.class);
      if (owner.activity.currentRide != null) {
        owner.activity.playStatusSound(owner.activity.currentRide);
        // The sound plays before the status update, and both are skipped when the parsed ride is
        // null.
        owner.activity.updateTripStatus(owner.activity.currentRide, false, false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
