/*
 * Delivers the nearby car locations request to HomeView.showNearbyCars for both success and
 * failure.
 */
package com.ralravik.bitcar.user.ui.home;

import java.util.ArrayList;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.location.LocationListResponse;

class RideListCallback extends ResponseCallback<LocationListResponse> {

  final HomePresenter presenter;

  RideListCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    // On failure the view gets an empty list, so showNearbyCars always receives a list rather than
    // nothing.
    presenter.view.showNearbyCars(new ArrayList<>());
  }

  @Override
  protected void onSuccess(LocationListResponse response) {
    presenter.view.showNearbyCars(response.data);
  }

  /**
   * Loading changes are ignored for this request, and no progress indicator is touched.
   */
  @Override
  protected void setLoading(boolean loading) {
  }
}
