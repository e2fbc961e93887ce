/*
 * OK handler of the message dialog shown after sign-up: it dismisses the dialog first, then starts
 * the home screen.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.content.DialogInterface;

class GoHomeListener implements DialogInterface.OnClickListener {
    final SignUpActivity activity;

    GoHomeListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.goToHome();
    }
}
