package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes FindingNearByActivity whatever button is pressed.
 */
class FindingNearByFinishListener implements DialogInterface.OnClickListener {
  final FindingNearByActivity activity;

  FindingNearByFinishListener(FindingNearByActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
