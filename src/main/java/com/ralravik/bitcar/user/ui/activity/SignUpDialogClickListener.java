/*
 * Dialog button handler that dismisses the dialog and then calls goToHome on the sign-up activity,
 * whichever button was pressed.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

class SignUpDialogClickListener implements DialogInterface.OnClickListener {

	final SignUpActivity signUpActivity;

	SignUpDialogClickListener(final SignUpActivity signUpActivity) {

		this.signUpActivity = signUpActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		dialog.dismiss();
		signUpActivity.goToHome();
	}
}
