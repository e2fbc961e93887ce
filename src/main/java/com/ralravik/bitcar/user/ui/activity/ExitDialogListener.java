package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.utils.AppRestarter;

/**
 * Positive action of the update dialog: opens the app's store page by package name, then finishes
 * the home screen.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The store page is opened before finish so the activity is still a live context for the call.
        AppRestarter.openStorePage(activity, "com.ralravik.bitcar.user");
        activity.finish();
    }
}
