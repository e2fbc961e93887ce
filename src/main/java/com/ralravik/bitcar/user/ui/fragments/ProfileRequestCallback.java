/*
 * Graph API callback that reads the user's id from the profile response and passes it, with the
 * login access token, to the social login fragment.
 */
package com.ralravik.bitcar.user.ui.fragments;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class ProfileRequestCallback implements GraphRequest.GraphJSONObjectCallback {
    final SocialLoginFragment fragment;
    final AccessToken accessToken;

    ProfileRequestCallback(SocialLoginFragment fragment, AccessToken accessToken) {
        this.fragment = fragment;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        try {
            // Any exception, such as a missing id, lands in the catch, so a failed lookup only
            // prints a stack trace and sign-in does not proceed.
            String socialId = object.getString("id");
            fragment.onSocialLoginSuccess(socialId, accessToken.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
