/*
 * Dialog button listener that closes the activity by calling finish, whatever button or dialog
 * triggered it.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.content.DialogInterface;

class FinishClickListener implements android.content.DialogInterface.OnClickListener {

  final TripProcessingActivity activity;

  FinishClickListener(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
