package com.ralravik.bitcar.user.ui.home;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;

/**
 * Failure shows the country dialog, while the country code found is handed to loadCountrySettings.
 */
class StringCallback extends ResponseCallback<String> {

  final HomePresenter presenter;

  StringCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    presenter.view.showCountryNotFound();
  }

  @Override
  protected void onSuccess(String countryCode) {
    presenter.view.loadCountrySettings(countryCode);
  }

  /**
   * Hides progress on every loading change, whether loading starts or ends.
   */
  @Override
  protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
