/*
 * Reports each broadcast it receives to a listener as the current connected state from
 * NetworkUtils, without reading the intent itself.
 */
package com.ralravik.bitcar.user.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralravik.bitcar.user.utils.NetworkUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

  private ConnectivityListener listener;

  public ConnectivityReceiver(ConnectivityListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
    // Without a listener or a context there is nothing to notify or to query, so the broadcast is
    // dropped.
    if (listener == null || context == null) return;
    listener.onConnectivityChanged(NetworkUtils.isConnected(context));
  }

  public interface ConnectivityListener {

    void onConnectivityChanged(boolean isConnected);
  }
}
