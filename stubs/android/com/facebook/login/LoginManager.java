// Stand-in for the Facebook SDK's LoginManager: starts the FacebookActivity stand-in for a result, which the
// CallbackManager passes back to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    // CallbackManagerImpl.RequestCodeOffset.Login: 0xface
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(intent(activity, permissions), LOGIN_REQUEST_CODE);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(intent(fragment.getActivity(), permissions), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override public boolean onActivityResult(int resultCode, Intent data) {
                String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_TOKEN);
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (token == null) {
                    callback.onError(new FacebookException("Unexpected login result"));
                } else {
                    // Unlike the SDK, success does not make this the current access token, so the
                    // token travels only in the LoginResult.
                    callback.onSuccess(new LoginResult(new AccessToken(token)));
                }
                return true;
            }
        });
    }

    private static Intent intent(Activity activity, Collection<String> permissions) {
        return new Intent(activity, FacebookActivity.class).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }
}
