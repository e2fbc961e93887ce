/*
 * Requests a driving route between two points. It shows progress, loads a DirectionsRequest with
 * both points and the directions key from remote config into the injected flow, and runs it
 * through the base presenter's execute with a TripRouteCallback that reports back to the view.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.model2.DirectionsRequest;
import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.validate.ValidatedFlow;
import com.google.android.gms.maps.model.LatLng;

public class TripProcessingPresenter extends BCPresenter<TripProcessingView> {

  /**
   * Set by TripProcessingPresenter_MembersInjector; injection must happen before requestTrip is
   * called.
   */
  ValidatedFlow tripRepository;

  public TripProcessingPresenter(TripProcessingView view) {
    super(view);
  }

  // Both points are sent as "latitude,longitude" strings
  public void requestTrip(LatLng origin, LatLng destination) {
    view.showProgress();
    tripRepository.setRequest(new DirectionsRequest(String.format("%s,%s", String.valueOf(origin.latitude), String.valueOf(origin.longitude)), String.format("%s,%s", String.valueOf(destination.latitude), String.valueOf(destination.longitude)), RemoteConfigManager.getInstance().getDirectionKey()));
    execute(tripRepository,
        new TripRouteCallback(this));
  }

}
