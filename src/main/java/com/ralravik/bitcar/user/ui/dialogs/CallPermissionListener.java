/*
 * Handles the result of a single runtime permission request made from the chat dialog. Once the
 * permission is granted, it dials the stored number by starting an ACTION_CALL intent through the
 * dialog. A denial is ignored. When a rationale would be due, the request just continues without
 * showing one.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class CallPermissionListener implements PermissionListener {
  final ChatDialog dialog;

  final String phoneNumber;

  CallPermissionListener(ChatDialog dialog, String phoneNumber) {
    this.dialog = dialog;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onPermissionDenied(PermissionDeniedResponse response) {
  }

  @Override
  public void onPermissionGranted(PermissionGrantedResponse response) {
    Intent intent = new Intent(Intent.ACTION_CALL);
    // The tel: scheme makes ACTION_CALL place the call to phoneNumber at once, with no dialer
    // screen in between.
    intent.setData(Uri.parse("tel:" + phoneNumber));
    dialog.startActivity(intent);
  }

  @Override
  public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
      PermissionToken token) {
    // Continuing the token lets the system permission prompt appear even though no explanation is
    // shown first.
    token.continuePermissionRequest();
  }
}
