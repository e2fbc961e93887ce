package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;

/**
 * Socket handler for driver location; the update is posted only when the payload has both latitude
 * and longitude.
 */
class DriverLocationListener implements b.d.a.b.a_2.a_3 {
  final FindingNearByActivity activity;

  DriverLocationListener(FindingNearByActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object... args) {
    // Reads args[0] before any length check, so an empty argument array throws here.
    Logger.log("DRIVER_LOCATION" + args[0]);
    try {
      h.a.d_2 responseObj = new h.a.d_2(String.valueOf(args[0]));
      if (responseObj.i("longitude") && responseObj.i("latitude")) {
        Double latitude = responseObj.c("latitude");
        Double longitude = responseObj.c("longitude");
        activity.runOnUiThread(new DriverLocationUpdate(this, latitude, longitude));
      }
    } catch (h.a.b_2 e) {
      e.printStackTrace();
    }
  }
}
