/*
 * Key listener that returns true for every key event, so the view it is attached to consumes all
 * keys before its own handling runs.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class SignUpKeyListener implements View.OnKeyListener {

	final SignUpActivity signUpActivity;

	SignUpKeyListener(final SignUpActivity signUpActivity) {

		this.signUpActivity = signUpActivity;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {

		return true;
	}
}
