/*
 * Account Kit callback that fills the sign-up phone field with the account's phone number on
 * success, and only logs the user-facing message on error.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;

class SignUpFacebookCallback implements AccountKitCallback<Account> {

	final SignUpActivity signUpActivity;

	SignUpFacebookCallback(final SignUpActivity signUpActivity) {

		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onSuccess(Account accountKitAccount) {

		final PhoneNumber number = accountKitAccount.getPhoneNumber();
		// The raw number gets a leading plus sign, so raw digits 123 are shown as +123.
		signUpActivity.etPhone.setText(String.format("+%s", number.getRawPhoneNumber()));
	}

	@Override
	public void onError(final AccountKitError accountKitError) {

		// On an error nothing in the form changes; only the message is logged.
		Logger.log(accountKitError.getUserFacingMessage());
	}
}
