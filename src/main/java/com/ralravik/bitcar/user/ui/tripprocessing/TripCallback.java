/*
 * Socket connection listener: connecting does nothing, while a disconnect posts a
 * UtilsRefreshRunnable to the UI thread to run the access-denied handling for the activity.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.api.SocketManager;

class TripCallback implements SocketManager.ConnectionListener {

  final TripProcessingActivity activity;

  TripCallback(TripProcessingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConnected() {
    //Perform Nothing
  }

  @Override
  public void onDisconnected() {
    activity.runOnUiThread(new UtilsRefreshRunnable(this));
  }
}
