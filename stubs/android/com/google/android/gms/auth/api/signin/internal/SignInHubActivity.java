// Stand-in for Google Sign-In's sign-in screen (a sign-in service): finishes at once with the account the run or test
// entered through enterAccount, or cancelled when none was entered. The ID token and email are handed back only when
// the options asked for them.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL = "requestEmail";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private static String[] entered;

    /** Stand-in only: the ID token and email of the Google account the next sign-in hands back (null: the user cancels). */
    public static synchronized void enterAccount(String idToken, String email) {
        entered = idToken == null ? null : new String[] {idToken, email};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] a;
        synchronized (SignInHubActivity.class) {
            a = entered;
        }
        if (a == null) {
            setResult(RESULT_CANCELED, new Intent());
        } else {
            boolean token = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID) != null;
            boolean email = getIntent().getBooleanExtra(EXTRA_EMAIL, false);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, new String[] {token ? a[0] : null, email ? a[1] : null}));
        }
        finish();
    }
}
