/*
 * Holds the trip processing activity passed to its constructor and calls finish on it from
 * onClick. The dialog and the button index are not read.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.DialogInterface;

import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

/**
 * Dialog button handler that closes TripProcessingActivity whatever button is pressed.
 */
class FindingNearByFinishListener implements DialogInterface.OnClickListener {
  final TripProcessingActivity activity;

  FindingNearByFinishListener(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
