/*
 * Fragment that runs a Facebook login and turns the result into a sign-in on the hosting activity.
 * onCreateView creates the callback manager and registers the login callback, and a tap on the
 * login row calls socialLogin. The SDK's activity result is passed to the callback manager, which
 * reports success back through SocialLoginCallback. A profile request then fetches the user's id,
 * and the id with the access token reaches SignInActivity's signInWithEmail.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseFragment;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public class SocialLoginFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by onActivityResult, so it is null until the view has been
     * created.
     */
    private CallbackManager callbackManager;

    // Register the Facebook login callback
    public void registerLoginCallback(){
        LoginManager.getInstance().registerCallback(callbackManager, new SocialLoginCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is what lets the SDK deliver onSuccess, onCancel or onError to the
        // registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_login, container,false);
        ButterKnife.bind(this, view);

        // Must exist before registerLoginCallback, which hands it to the login manager.
        callbackManager = CallbackManager.Factory.create();

        registerLoginCallback();

        return view;
    }

    final void onSocialLoginSuccess(String socialId, String accessToken) {

        Logger.log(socialId);

        // Skips sign-in if the fragment was detached before the async profile request returned;
        // the cast requires the host to be a SignInActivity.
        if (getActivity() != null) {
            ((SignInActivity)getActivity()).signInWithEmail(socialId, accessToken);
        }
    }

    // Entry point for the login callback, which cannot reach the private request method
    static void fetchUserProfile(SocialLoginFragment fragment, AccessToken accessToken) {
        fragment.requestUserProfile(accessToken);
    }

    private void requestUserProfile(AccessToken accessToken)
    {
        // The callback is given the token too, since it must pass it on with the id.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new ProfileRequestCallback(this, accessToken));
        Bundle parameters = new Bundle();
        // Limits the me request to these fields; the callback reads only id.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        // Returns at once; the response arrives later in ProfileRequestCallback.
        request.executeAsync();
    }

    public void socialLogin() {
        // Starts the SDK login flow for the public profile; its outcome comes back through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

}
