package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.utils.Logger;

class TransferEventListener implements b.d.a.b.a_2.a_3 {
  final MyQRCodeActivity activity;

  TransferEventListener(MyQRCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void a(Object... args) {
    Logger.log("TRANSFER  " + args.length);
    // Events with no arguments are logged and then ignored.
    if (args.length > 0) {
      activity.runOnUiThread(new TransferSuccessRunnable(this, args));
    }
  }
}
