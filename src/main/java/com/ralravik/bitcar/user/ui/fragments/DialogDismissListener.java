/*
 * Dialog button handler that closes its own dialog and then opens the fragment's chat dialog.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DriverArrivedFragment fragment;

    DialogDismissListener(DriverArrivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closed first so it does not remain behind the chat dialog.
        dialog.dismiss();
        fragment.openChatDialog();
    }
}
