/*
 * Broadcast receiver that, on a new-message broadcast, marks the fragment's chat icon unread and
 * shows the message text in a dialog.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver {

    final DriverArrivedFragment fragment;

    MessageReceiver(DriverArrivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the broadcast when the fragment has no activity or the activity is finishing, so
        // no dialog is raised on a screen going away.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if ("ACTION_NOTI_MESSAGE_COME".equals(intent.getAction())) {
                fragment.setChatIconUnread(true);
                String message = intent.getStringExtra("message");
                fragment.showMessageDialog(message);
            }
        }
    }

}
