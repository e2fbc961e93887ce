/*
 * Completion callback for a remote config fetch; it activates the fetched values on the manager's
 * FirebaseRemoteConfig.
 */
package com.ralravik.bitcar.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ConfigFetchListener implements OnCompleteListener<Void> {

    final RemoteConfigManager manager;
    ConfigFetchListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // A failed fetch changes nothing, so the values that were already active, or the defaults,
        // remain.
        if (task.isSuccessful()) {
            manager.remoteConfig.activateFetched();
        }
    }
}
