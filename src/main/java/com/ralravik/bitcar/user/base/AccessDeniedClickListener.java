/*
 * Positive-button handler for the access-denied dialog that BCActivity.showAccessDenied builds;
 * each click passes the owning activity to ThreadUtils.handleAccessDenied.
 */
package com.ralravik.bitcar.user.base;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.utils.ThreadUtils;

class AccessDeniedClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity that the access-denied dialog belongs to, passed unchanged to the handler.
     */
    final BCActivity activity;

    AccessDeniedClickListener(BCActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThreadUtils.handleAccessDenied(this.activity);
    }
}
