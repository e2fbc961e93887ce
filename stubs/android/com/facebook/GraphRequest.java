// Stand-in for the Facebook SDK's GraphRequest (a sign-in service): /me answers, on the main thread, with the
// requested fields of the user that the Facebook login stand-in signed in with the token; an unknown token gets null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject user = accessToken == null ? null : FacebookActivity.user(accessToken.getToken());
        JSONObject answer = null;
        if (user != null) {
            answer = new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            try {
                for (String field : fields.split(",")) {
                    if (user.has(field.trim())) answer.put(field.trim(), user.get(field.trim()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final JSONObject object = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (callback != null) callback.onCompleted(object, new GraphResponse());
            }
        });
    }
}
