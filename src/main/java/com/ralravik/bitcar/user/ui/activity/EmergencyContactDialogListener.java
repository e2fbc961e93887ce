package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog, whatever the value of which, and changes
 * no activity state.
 */
class EmergencyContactDialogListener implements DialogInterface.OnClickListener {

	final EmergencyContactActivity emergencyContactActivity;

	EmergencyContactDialogListener(final  EmergencyContactActivity emergencyContactActivity) {

		this.emergencyContactActivity = emergencyContactActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog,final int which) {

		dialog.dismiss();
	}
}
