/*
 * Socket connection listener for the QR screen. Connecting does nothing, while a disconnect is
 * posted to the UI thread through ListenerRunnable.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.api.SocketManager;

class QrTransferListener implements SocketManager.ConnectionListener {
  final MyQRCodeActivity activity;

  QrTransferListener(MyQRCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onConnected() {

  }

  @Override public void onDisconnected() {
    activity.runOnUiThread(new ListenerRunnable(this));
  }
}
