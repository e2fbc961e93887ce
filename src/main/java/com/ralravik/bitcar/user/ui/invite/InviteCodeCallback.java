/*
 * Routes the result of the invite list request back to the invite screen. Errors go to showError,
 * lists go to showInviteCount, and progress is hidden on loading changes.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.invitation.PagedList;

class InviteCodeCallback extends ResponseCallback<PagedList> {

  final InviteAndEarnPresenter presenter;

  InviteCodeCallback(InviteAndEarnPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onFailure(ApiError error) {
    presenter.view.showError(error);
  }

  @Override
  protected void onSuccess(PagedList invites) {
    // A null success body is ignored, so the title keeps its placeholder count of 0.
    if (invites != null) {
      presenter.view.showInviteCount(invites);
    }

  }

  @Override
  protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
