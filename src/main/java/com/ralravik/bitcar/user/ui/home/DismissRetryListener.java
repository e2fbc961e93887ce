/*
 * Handles a dialog button press. It closes the dialog first and then calls HomeFragment.retry, so
 * the retry runs with the dialog already gone.
 */
package com.ralravik.bitcar.user.ui.home;

import android.content.DialogInterface;

class DismissRetryListener implements DialogInterface.OnClickListener {
  final HomeFragment fragment;

  DismissRetryListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    fragment.retry();
  }
}
