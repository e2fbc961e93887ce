package com.ralravik.bitcar.user.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app; showing a new one closes the previous one.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    /**
     * A null context (a detached fragment) shows nothing.
     */
    public static void show(Context context, String message) {
        // The previous dialog is closed first, so even a null context ends it.
        dismiss();
        if (context == null) return;
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The user cannot cancel it, so every show needs a later hide or dismiss.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        dismiss();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is dropped even when the dialog is not showing, so the next show starts
        // fresh.
        dialog = null;
    }
}
