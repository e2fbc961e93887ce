/*
 * Dialog button handler that calls deleteCard on the activity whatever the value of which, so any
 * dialog button wired to it triggers deletion.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

class DeleteCardDialogListener implements DialogInterface.OnClickListener {

	final DeleteCardActivity deleteCardActivity;

	DeleteCardDialogListener(final DeleteCardActivity deleteCardActivity) {

		this.deleteCardActivity = deleteCardActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		deleteCardActivity.deleteCard();
	}
}
