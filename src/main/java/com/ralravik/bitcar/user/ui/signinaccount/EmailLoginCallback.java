/*
 * Handles the server reply to an email and password sign-in, logging in on success, sending
 * unregistered users to phone sign-up, or showing the error.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.model2.FacebookCredentials;

class EmailLoginCallback extends ResponseCallback<Session> {
  final SignInPresenter presenter;

  final FacebookCredentials request;

  EmailLoginCallback(SignInPresenter presenter, FacebookCredentials request) {
    super();
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  protected void onFailure(ApiError error) {
    // Error code 1004 sends the user to sign-up using the fbid from the original request instead
    // of displaying the error.
    if (error.getCode() == 1004) {
      presenter.view.onSignUpWithPhone(request.getFbid());
    } else {
      presenter.view.showError(error);
    }
  }

  @Override
  protected void onSuccess(Session data) {
    // Only a non-null session is handed to the view; a null one leaves the screen unchanged.
    if (data != null) {
      presenter.view.onLoginSuccess(data);
    }

  }

  @Override
  protected void setLoading(boolean isLoading) {
    // Hides the progress whatever isLoading holds, so the indicator never turns back on from here.
    presenter.view.hideProgress();
  }

}
