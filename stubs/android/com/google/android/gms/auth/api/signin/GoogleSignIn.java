// Stand-in for Google Sign-In's GoogleSignIn: makes clients and reads the account out of the sign-in result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String[] a = data == null ? null : data.getStringArrayExtra(SignInHubActivity.EXTRA_ACCOUNT);
        // Any intent without the account extra fails as cancelled here, while Play services uses
        // the status carried in the result.
        if (a == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        return Tasks.forResult(new GoogleSignInAccount(a[0], a[1]));
    }
}
