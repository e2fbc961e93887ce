/*
 * Handles a socket event that carries the driver's position. It parses the first argument as JSON
 * and, only when both latitude and longitude keys are present, hands the pair to a
 * DriverLocationRunnable on the UI thread.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.emitter.Emitter;

class DriverLocationListener implements Emitter.Listener {

  final TripProcessingActivity activity;

  DriverLocationListener(TripProcessingActivity tripProcessingActivity) {
    this.activity = tripProcessingActivity;
  }

  @Override
  public void call(Object... args) {
    Logger.log("DRIVER_LOCATION" + args[0]);
    try {
      // String.valueOf turns the argument into text first; malformed text throws JSONException,
      // which is printed and otherwise ignored.
      JSONObject location = new JSONObject(String.valueOf(args[0]));
      if (location.has("longitude") && location.has("latitude")) {
        Double latitude = location.getDouble("latitude");
        Double longitude = location.getDouble("longitude");
        activity.runOnUiThread(new DriverLocationRunnable(this, latitude, longitude));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
