/*
 * Holds one process-wide tracker whose Firebase instance is set by init, after which setEnabled
 * turns collection on or off.
 */
package com.ralravik.bitcar.user.utils;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Switches analytics collection on or off.
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private FirebaseAnalytics analytics;

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context keeps the tracker from holding an activity.
        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    /**
     * Does nothing before init.
     */
    public void setEnabled(boolean enabled) {
        if (analytics != null) {
            analytics.setAnalyticsCollectionEnabled(enabled);
        }
    }
}
