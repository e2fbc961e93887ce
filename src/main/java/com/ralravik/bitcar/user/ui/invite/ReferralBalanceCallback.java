/*
 * Completes the request started by ReferralListPresenter.loadBalance and passes failures to the
 * screen's showError.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.invitation.BonusInfo;

/**
 * Feeds bonus info to the referral screen; showBonusInfo handles a null value.
 */
class ReferralBalanceCallback extends ResponseCallback<BonusInfo> {

  final ReferralListPresenter presenter;

  ReferralBalanceCallback(ReferralListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    presenter.view.showError(error);
  }

  @Override
  protected void onSuccess(BonusInfo bonusInfo) {
    presenter.view.showBonusInfo(bonusInfo);
  }

  @Override
  protected void setLoading(boolean loading) {
    // Hides the progress that loadBalance showed, whether the loading flag is true or false.
    presenter.view.hideProgress();
  }
}
