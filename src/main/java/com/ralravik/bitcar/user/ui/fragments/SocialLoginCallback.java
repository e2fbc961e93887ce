/*
 * Facebook login result handler: a successful login goes on to the profile request with its access
 * token, while cancel and error are only logged.
 */
package com.ralravik.bitcar.user.ui.fragments;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class SocialLoginCallback implements FacebookCallback<LoginResult> {
    final SocialLoginFragment fragment;

    SocialLoginCallback(SocialLoginFragment fragment) {
        this.fragment = fragment;
    }

    //Login Success
    @Override
    public void onSuccess(LoginResult loginResult) {
        SocialLoginFragment.fetchUserProfile(fragment, loginResult.getAccessToken());
    }

    //Login Cancel
    @Override
    public void onCancel() {
        // Nothing is shown to the user on cancel; the screen stays as it was.
        Logger.log("cancel");
    }

    //Login error
    @Override
    public void onError(FacebookException error) {
        // The error is logged only; no retry is started.
        Logger.log(error.getMessage());
    }
}
