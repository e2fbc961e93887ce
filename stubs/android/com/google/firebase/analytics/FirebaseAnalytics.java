// Stand-in for Firebase Analytics: there is no analytics service here, so events, screens and user data only go to the log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Only writes to the log: nothing is sent, and event names and parameters are not checked.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.d(TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void setUserId(String id) {
        Log.d(TAG, "user id " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "user property " + name + "=" + value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d(TAG, "screen " + screenName + " " + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()));
    }
}
