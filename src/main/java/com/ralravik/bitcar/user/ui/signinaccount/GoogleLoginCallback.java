/*
 * Handles the server reply to a Google ID-token sign-in. A 404 carrying a JSON body is read as an
 * unregistered user's profile and leads to a registration offer; any other failure, or a body that
 * cannot be parsed, falls back to the generic error. Only replies flagged as successful reach the
 * login step.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.text.TextUtils;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.Profile;
import com.ralravik.bitcar.user.model.ProfileResponse;
import com.ralravik.bitcar.user.utils.DirectionsRequestBuilder;

class GoogleLoginCallback extends ResponseCallback<LoginResponse> {
  final SignInPresenter presenter;

  final String idToken;

  GoogleLoginCallback(SignInPresenter presenter, String idToken) {
    super();
    this.presenter = presenter;
    this.idToken = idToken;
  }

  @Override
  protected void onFailure(ApiError error) {
    // Both conditions are needed: the status marks a missing account and the tag must hold the
    // profile JSON to parse.
    if (error.getHttpStatus() == 404 && !TextUtils.isEmpty(error.getTag())) {
      try {
        // Parses the tag as a ProfileResponse; a malformed body, or a null data field that breaks
        // the next line, ends in the catch and the generic error.
        Profile profile = DirectionsRequestBuilder.getGson().fromJson(error.getTag(), ProfileResponse.class).getData();
        // The Google ID token is stored in the profile's first-name field and travels with it into
        // sign-up.
        profile.setFirstName(idToken);
        presenter.view.onAccountNotFound(profile);

        // Returning here keeps the generic error from appearing over the registration dialog.
        return;
      } catch (Exception e) {
        // Unparsable body: fall through to the generic error
      }

    }
    presenter.view.showError(error);
  }

  @Override
  protected void onSuccess(LoginResponse data) {
    // A reply that arrives but reports failure is silently dropped, as is a null one.
    if (data != null && data.isSuccess()) {
      presenter.view.onLoginResponse(data);
    }

  }

  @Override
  protected void setLoading(boolean isLoading) {
    presenter.view.hideProgress();
  }
}
