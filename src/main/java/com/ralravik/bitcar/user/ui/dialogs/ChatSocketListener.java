/*
 * Socket.IO listener for chat events. Calls with no arguments are ignored; otherwise the arguments
 * go to a ChatMessageRunnable on the activity's UI thread, and the first one is logged.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import com.ralravik.bitcar.user.utils.Logger;

class ChatSocketListener implements io.socket.emitter.Emitter.Listener {
  final ChatDialog dialog;

  ChatSocketListener(ChatDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void call(Object... args) {
    if (args.length > 0) {
      // Socket callbacks arrive off the main thread, and the adapter and RecyclerView may only be
      // touched on the UI thread.
      dialog.getActivity().runOnUiThread(new ChatMessageRunnable(this, args));
      Logger.log("TRIP_CHAT  " + args[0]);
    }
  }
}
