/*
 * Click handler for the access-denied dialog; any button restarts the app through ThreadUtils,
 * passing the owning BaseActivity.
 */
package com.ralravik.bitcar.user.ui;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.utils.ThreadUtils;

class AccessDeniedDismissListener implements DialogInterface.OnClickListener {

  final BaseActivity activity;

  AccessDeniedDismissListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ThreadUtils.restartApp(activity);
  }

}
