/*
 * Receives driver location events from a Socket.IO emitter. It parses the first argument as JSON
 * and, when both coordinates are present, hands them to the trip activity on the UI thread through
 * DriverLocationUpdate.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

class DriverLocationListener implements io.socket.emitter.Emitter.Listener {
  final TripProcessingActivity activity;

  DriverLocationListener(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object... args) {
    Logger.log("DRIVER_LOCATION" + args[0]);
    try {
      org.json.JSONObject responseObj = new org.json.JSONObject(String.valueOf(args[0]));
      // An event missing either key is dropped silently, and JSON that fails to parse is only
      // printed below.
      if (responseObj.has("longitude") && responseObj.has("latitude")) {
        Double latitude = responseObj.getDouble("latitude");
        Double longitude = responseObj.getDouble("longitude");
        // Socket.IO callbacks arrive off the main thread, so the update is posted to the UI thread
        // before it touches views.
        activity.runOnUiThread(new DriverLocationUpdate(this, latitude, longitude));
      }
    } catch (org.json.JSONException e) {
      e.printStackTrace();
    }
  }
}
