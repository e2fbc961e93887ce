/*
 * Passes the loaded profile to HomeView.showUserInfo and hides progress when loading changes.
 */
package com.ralravik.bitcar.user.ui.home;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.ProfileEnvelope;

class UserInfoCallback extends ResponseCallback<ProfileEnvelope> {

  final HomePresenter presenter;

  UserInfoCallback(HomePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Failures make no view call at all, so no error is shown for this request.
   */
  @Override
  protected void onFailure(ApiError error) {
  }

  @Override
  protected void onSuccess(ProfileEnvelope profile) {
    presenter.view.showUserInfo(profile);
  }

  /**
   * Progress is hidden on every loading change, whether the flag is true or false.
   */
  @Override
  protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
