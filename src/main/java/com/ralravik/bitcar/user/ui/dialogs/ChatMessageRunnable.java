/*
 * Runs on the UI thread for one incoming chat event. It parses the first socket argument as JSON
 * into a Message, adds it to the front of the dialog's adapter and scrolls to position 0.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import com.ralravik.bitcar.user.message.Message;
import com.google.gson.Gson;

class ChatMessageRunnable implements Runnable {
  final ChatSocketListener outer;

  final Object[] args;

  ChatMessageRunnable(ChatSocketListener outer, Object[] args) {
    this.outer = outer;
    this.args = args;
  }

  @Override
  public void run() {
    try {
      // push message into messages
      Message message = new Gson().fromJson(String.valueOf(args[0]), Message.class);
      outer.dialog.adapter.prependMessage(message);
      outer.dialog.recyclerView.scrollToPosition(0);
    } catch (Exception e) {
      // A malformed payload or a failed view update is printed and dropped, leaving the list as it
      // was.
      e.printStackTrace();
    }
  }
}
