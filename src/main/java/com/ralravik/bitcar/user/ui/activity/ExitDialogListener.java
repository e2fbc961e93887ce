package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.utils.AppRestarter;

/**
 * Positive action of the exit dialog: restarts the app by package name, then finishes the home
 * screen.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Restart is requested before finish so the activity is still a live context for the call.
        AppRestarter.restart(activity, "com.ralravik.bitcar.user");
        activity.finish();
    }
}
