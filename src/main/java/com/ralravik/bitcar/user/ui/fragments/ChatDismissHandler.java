/*
 * Chat dialog pause listener that asks the fragment to refresh its unread-message indicator
 * whenever the chat is paused.
 */
package com.ralravik.bitcar.user.ui.fragments;

import com.ralravik.bitcar.user.ui.dialogs.ChatDialog;

class ChatDismissHandler implements ChatDialog.ChatPauseListener {
    final DriverArrivedFragment fragment;

    ChatDismissHandler(DriverArrivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChatPaused() {
        fragment.refreshUnreadIndicator();
    }
}
