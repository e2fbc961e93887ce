/*
 * Runs on the UI thread. It moves the driver through updateDriverLocation and then, while the
 * current ride is on the trip or waiting for payment, asks the presenter for a route from the
 * driver's position to the ride's destination.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.google.android.gms.maps.model.LatLng;

class DriverLocationRunnable implements Runnable {

  final DriverLocationListener listener;
  final Double latitude, longitude;

  DriverLocationRunnable(DriverLocationListener driverLocationListener, Double latitude, Double longitude) {
    this.listener = driverLocationListener;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public void run() {
    listener.activity.updateDriverLocation(latitude, longitude);
    // Before the trip starts, or with no current ride, no route is requested; the status must
    // match the strings exactly.
    if (this.listener.activity.currentRide != null && (this.listener.activity.currentRide.getStatus().equals("on_the_trip") || this.listener.activity.currentRide.getStatus().equals("wait_for_payment"))) {
      this.listener.activity.presenter.requestTrip(
          new LatLng(latitude, longitude),
          new LatLng(this.listener.activity.currentRide.getDestination().getLatitude(),
              this.listener.activity.currentRide.getDestination().getLongitude()));
    }
  }
}
