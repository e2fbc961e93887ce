/*
 * Handles the socket's transfer event by logging the argument count. When at least one argument
 * came, it posts TransferSuccessRunnable to the UI thread; an event with no arguments is only
 * logged.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.utils.Logger;

class TransferEventListener implements io.socket.emitter.Emitter.Listener {
  final MyQRCodeActivity activity;

  TransferEventListener(MyQRCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object... args) {
    Logger.log("TRANSFER  " + args.length);
    if (args.length > 0) {
      activity.runOnUiThread(new TransferSuccessRunnable(this, args));
    }
  }
}
