// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent opens the SignInHubActivity stand-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInHubActivity.EXTRA_EMAIL, options.email);
    }

    // The stand-in keeps no signed-in account, so there is nothing to forget.
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
