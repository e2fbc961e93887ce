// Stand-in for Firebase Instance ID: there is no Firebase server here, so the token is made once per process
// from a random UUID.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID() + ":" + UUID.randomUUID();

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override public String getToken() {
                return token;
            }
        });
    }
}
