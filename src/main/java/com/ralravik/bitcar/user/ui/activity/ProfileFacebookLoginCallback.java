/*
 * Bridges the Facebook SDK's login outcome to ProfileActivity. The activity is the only state it
 * holds, and nothing here touches views.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Passes a successful login's token to fetchFacebookProfile. Errors and cancel are only logged.
 */
class ProfileFacebookLoginCallback implements FacebookCallback<LoginResult> {
  final ProfileActivity activity;

  ProfileFacebookLoginCallback(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(FacebookException error) { Logger.log(error.getMessage()); }

  @Override
  public void onCancel() { Logger.log("cancel"); }

  /**
   * The access token is passed on unchecked. Any further profile work happens inside the activity.
   */
  @Override
  public void onSuccess(LoginResult loginResult) { this.activity.fetchFacebookProfile(loginResult.getAccessToken()); }
}
