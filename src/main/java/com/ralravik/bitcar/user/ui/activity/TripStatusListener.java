/*
 * Receives trip status events from a Socket.IO emitter and, when at least one argument arrives,
 * passes them to TripStatusTask on the UI thread.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.Logger;

class TripStatusListener implements io.socket.emitter.Emitter.Listener {
  final TripProcessingActivity activity;

  TripStatusListener(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object... args) {
    Logger.log("TRIP_STATUS  " + args.length);
    // An event with no arguments is logged with its count of zero and then dropped.
    if (args.length > 0) {
      activity.runOnUiThread(new TripStatusTask(this, args));
    }
  }
}
