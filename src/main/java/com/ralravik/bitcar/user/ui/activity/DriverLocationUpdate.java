/*
 * Carries one latitude and longitude pair onto the UI thread and passes it to the trip activity,
 * which it reaches through the listener that created it.
 */
package com.ralravik.bitcar.user.ui.activity;

class DriverLocationUpdate implements Runnable {
  final DriverLocationListener owner;
  final Double latitude;
  final Double longitude;

  DriverLocationUpdate(DriverLocationListener owner, Double latitude, Double longitude) {

    this.owner = owner;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public void run() {
    owner.activity.updateDriverLocation(latitude, longitude);
  }
}
