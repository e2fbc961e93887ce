package com.ralravik.bitcar.user.ui.home;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;

/**
 * Failure shows the empty state, while a successful message is shown through showError.
 */
class StringCallback extends ResponseCallback<String> {

  final HomePresenter presenter;

  StringCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    ((HomeView) presenter.view).showEmpty();
  }

  @Override
  protected void onSuccess(String message) {
    ((HomeView) presenter.view).showError(message);
  }

  /**
   * Hides progress on every loading change, whether loading starts or ends.
   */
  @Override
  protected void setLoading(boolean loading) {
    ((HomeView) presenter.view).hideProgress();
  }
}
