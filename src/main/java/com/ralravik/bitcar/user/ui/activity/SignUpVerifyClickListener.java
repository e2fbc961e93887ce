/*
 * Forwards a debounced click on the verification screen to SignUpVerifyActivity.signUpVerify().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpVerifyClickListener extends DebouncingOnClickListener {

	final SignUpVerifyActivity_ViewBinding binding;
	final SignUpVerifyActivity signUpVerifyActivity;

	SignUpVerifyClickListener(final SignUpVerifyActivity_ViewBinding binding, final SignUpVerifyActivity signUpVerifyActivity) {

		this.binding = binding;
		this.signUpVerifyActivity = signUpVerifyActivity;
	}

	/**
	 * Runs only for clicks the butterknife base class lets through. Repeat taps before clicks are
	 * re-enabled do not reach signUpVerify() again.
	 */
	@Override
	public void doClick(final View view) {

		signUpVerifyActivity.signUpVerify();
	}
}
