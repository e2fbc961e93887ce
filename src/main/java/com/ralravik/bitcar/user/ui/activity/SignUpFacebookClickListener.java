/*
 * Forwards a debounced click on the sign-up screen to SignUpActivity.loginWithFacebook().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpFacebookClickListener extends DebouncingOnClickListener {

	final SignUpActivity_ViewBinding binding;
	final SignUpActivity signUpActivity;

	SignUpFacebookClickListener(final SignUpActivity_ViewBinding binding, final SignUpActivity signUpActivity) {

		this.binding = binding;
		this.signUpActivity = signUpActivity;
	}

	/**
	 * The base class calls this only for clicks that pass its debounce. Quick repeats before
	 * clicks are re-enabled never start a second login.
	 */
	@Override
	public void doClick(final View view) {

		signUpActivity.loginWithFacebook();
	}
}
