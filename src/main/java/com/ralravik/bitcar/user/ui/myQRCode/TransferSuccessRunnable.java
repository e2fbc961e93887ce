/*
 * Parses the first transfer argument as JSON into a TopupResult and opens the transfer success
 * screen with it. Any exception from parsing or starting the screen is caught and printed, so a
 * malformed payload leaves the QR screen open.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.model.topup.TopupResult;
import com.ralravik.bitcar.user.ui.transfersuccess.TransferSuccessFromDriverActivity;
import com.ralravik.bitcar.user.utils.JsonUtils;

class TransferSuccessRunnable implements Runnable {
  final TransferEventListener listener;
  final Object[] args;

  TransferSuccessRunnable(TransferEventListener listener, Object[] args) {
    this.listener = listener;
    this.args = args;
  }

  @Override public void run() {
    try {
      // String.valueOf turns the argument into text, and a null argument becomes the text "null",
      // which then goes to the parser.
      TopupResult result = JsonUtils.parse(String.valueOf(args[0]));
      TransferSuccessFromDriverActivity.start(listener.activity, result);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
