/*
 * Handles the server reply to a phone-number sign-in started by
 * SignInPresenter.signInWithAccountKit, steering the view to login, to a registration offer, or to
 * an error.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.Session;

class AccountKitLoginCallback extends ResponseCallback<Session> {
  final SignInPresenter presenter;

  final String phoneNumber;

  AccountKitLoginCallback(SignInPresenter presenter, String phoneNumber) {
    super();
    this.presenter = presenter;
    this.phoneNumber = phoneNumber;
  }

  @Override
  protected void onFailure(ApiError error) {
    // Error code 1001 is treated as an unknown phone number, so the view offers registration with
    // that number instead of showing the error.
    if (error.getCode() == 1001) {
      presenter.view.onPhoneNotFound(phoneNumber);
    } else {
      presenter.view.showError(error);
    }
  }

  @Override
  protected void onSuccess(Session data) {
    // A null session is ignored, leaving the sign-in screen as it is.
    if (data != null) {
      presenter.view.onLoginSuccess(data);
    }

  }

  @Override
  protected void setLoading(boolean isLoading) {
    // Ignores isLoading and hides the progress for any value the base class passes.
    presenter.view.hideProgress();
  }
}
