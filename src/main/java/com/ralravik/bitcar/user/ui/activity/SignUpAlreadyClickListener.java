/*
 * Forwards a debounced click on the sign-up screen to SignUpActivity.allreadyId().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpAlreadyClickListener extends DebouncingOnClickListener {

	final SignUpActivity_ViewBinding binding;
	final SignUpActivity signUpActivity;

	SignUpAlreadyClickListener(final SignUpActivity_ViewBinding binding, final SignUpActivity signUpActivity) {

		this.binding = binding;
		this.signUpActivity = signUpActivity;
	}

	/**
	 * The base class calls this only for clicks that pass its debounce. Repeat taps before clicks
	 * are re-enabled are ignored.
	 */
	@Override
	public void doClick(final View view) {

		signUpActivity.allreadyId();
	}
}
