/*
 * OK handler of the country-error dialog: it dismisses the dialog and calls checkLocation again,
 * which either looks up the country or reopens the dialog.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.content.DialogInterface;

class RetryLocationListener implements DialogInterface.OnClickListener {
    final SignUpActivity activity;

    RetryLocationListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkLocation();
    }
}
