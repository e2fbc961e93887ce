/*
 * Runs on the UI thread after the socket disconnects and hands the QR activity to
 * ThreadUtils.handleDisconnect.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.utils.ThreadUtils;

class ListenerRunnable implements Runnable {
  final QrTransferListener listener;

  ListenerRunnable(QrTransferListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    ThreadUtils.handleDisconnect(listener.activity);
  }
}
