// Stand-in for the Facebook SDK's login screen (a sign-in service): finishes at once, signing in the user the run or
// test entered through enterUser with a new access token, or cancelled when none was entered.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FacebookActivity extends Activity {
    public static final String EXTRA_TOKEN = "access_token";

    private static final Map<String, JSONObject> SIGNED_IN = new HashMap<>();
    private static JSONObject entered;

    /** Stand-in only: the Facebook user the next login signs in (a null id means the user cancels). */
    public static synchronized void enterUser(String id, String name, String link) {
        try {
            entered = id == null ? null : new JSONObject().put("id", id).put("name", name).put("link", link);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static synchronized JSONObject user(String token) {
        return SIGNED_IN.get(token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (FacebookActivity.class) {
            if (entered == null) {
                setResult(RESULT_CANCELED, new Intent());
            } else {
                String token = UUID.randomUUID().toString();
                SIGNED_IN.put(token, entered);
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token));
            }
        }
        finish();
    }
}
