/*
 * Completes the request started by ReferralListPresenter.requestInviteList. Errors go to
 * showError, lists go to showReferralSummary, and progress is hidden on loading changes.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.invitation.PagedList;

class ReferralListCallback extends ResponseCallback<PagedList> {

  final ReferralListPresenter presenter;

  ReferralListCallback(ReferralListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    presenter.view.showError(error);
  }

  @Override
  protected void onSuccess(PagedList referrals) {
    // A null success body is ignored, so the header keeps its placeholder count of 0.
    if (referrals != null) {
      presenter.view.showReferralSummary(referrals);
    }

  }

  @Override
  protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
