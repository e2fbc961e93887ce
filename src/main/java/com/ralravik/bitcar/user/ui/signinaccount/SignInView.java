/*
 * Callbacks SignInPresenter's login callbacks use to steer the sign-in screen: logging in, or
 * offering registration by profile, fbid or phone number.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.Profile;
import com.ralravik.bitcar.user.model.Session;

public interface SignInView extends BaseView {
	void onLoginResponse(LoginResponse response);

	void onLoginSuccess(Session session);

	void onAccountNotFound(Profile account);

	/**
	 * Receives an fbid rather than a phone number.
	 */
	void onSignUpWithPhone(String fbId);

	void onPhoneNotFound(String phoneNumber);
}
