/*
 * Sends a debounced click on the sign-up screen to SignUpActivity.signUp().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickListener extends DebouncingOnClickListener {

	final SignUpActivity_ViewBinding binding;
	final SignUpActivity signUpActivity;

	SignUpClickListener(final SignUpActivity_ViewBinding binding, final SignUpActivity signUpActivity) {

		this.binding = binding;
		this.signUpActivity = signUpActivity;
	}

	/**
	 * Reached only after the butterknife debounce, so a fast double tap calls signUp() once.
	 */
	@Override
	public void doClick(final View view) {

		signUpActivity.signUp();
	}
}
