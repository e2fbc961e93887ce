/*
 * Runnable posted to the UI thread when the socket disconnects. It passes the listener's activity
 * to ThreadUtils.handleDisconnect.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.utils.ThreadUtils;

class NearbyUpdateTask implements Runnable {
    final NearbyLocationListener owner;

    NearbyUpdateTask(NearbyLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Gets the activity through the listener that created this task.
        ThreadUtils.handleDisconnect(this.owner.activity);
    }
}
