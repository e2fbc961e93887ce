/*
 * Runnable that asks the input method manager to show the soft keyboard for the activity's
 * pinView. SHOW_IMPLICIT marks this as an implicit request rather than one the user made
 * explicitly.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.inputmethod.InputMethodManager;

class SignUpVerifyKeyboardTask implements Runnable {

	final SignUpVerifyActivity signUpVerifyActivity;
	final InputMethodManager inputMethodManager;

	SignUpVerifyKeyboardTask(final SignUpVerifyActivity signUpVerifyActivity, final InputMethodManager inputMethodManager) {

		this.signUpVerifyActivity = signUpVerifyActivity;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void run() {

		// The request has effect only if pinView is focused and attached when this runs.
		inputMethodManager.showSoftInput(signUpVerifyActivity.pinView, InputMethodManager.SHOW_IMPLICIT);
	}
}
