/*
 * View contract that adds showTrip, which receives the directions result for the trip route.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.DirectionsResponse;

interface TripProcessingView extends BaseView {
  void showTrip(DirectionsResponse response);
}
