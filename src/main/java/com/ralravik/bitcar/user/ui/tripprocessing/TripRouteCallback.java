/*
 * Passes a directions result from the flow to the presenter's view: success shows the trip, and
 * failure shows the error.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.DirectionsResponse;

class TripRouteCallback extends ResponseCallback<DirectionsResponse> {

  final TripProcessingPresenter presenter;

  TripRouteCallback(TripProcessingPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    this.presenter.view.showError(error);
  }

  @Override
  protected void onSuccess(DirectionsResponse response) {
    this.presenter.view.showTrip(response);
  }

  /**
   * Every loading change hides progress, whether isLoading is true or false; progress is shown
   * only in requestTrip.
   */
  @Override
  protected void setLoading(boolean isLoading) {
    this.presenter.view.hideProgress();
  }

}
