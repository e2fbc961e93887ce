/*
 * Wraps one FirebaseAnalytics object in a lazily created, process-wide singleton and forwards
 * screen views, user identity, user properties and bundled events to it. Callers get the tracker
 * through getInstance, and each method then writes straight to the wrapped analytics object.
 */
package com.ralravik.bitcar.user.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker; after the first call
     * the argument is ignored and the original instance is returned.
     */
    public static synchronized AnalyticsTracker getInstance(FirebaseAnalytics firebaseAnalytics) {
        if (null == instance) {
            instance = new AnalyticsTracker(firebaseAnalytics);
        }
        return instance;
    }

    public void trackScreen(Activity activity, String name) {
        firebaseAnalytics.setCurrentScreen(activity, name, null /* class override */);
    }

    /**
     * The key must not be null, because equals is called on it; userIdKey becomes the Firebase
     * user id and any other key becomes a user property.
     */
    public void trackEventParam(EventParam eventParam) {
        if (eventParam.key.equals(AnalyticsEvents.userIdKey)) {
            firebaseAnalytics.setUserId(eventParam.value);
        } else {
            firebaseAnalytics.setUserProperty(eventParam.key, eventParam.value);
        }
    }

    public void setUserId(String userId) {
        firebaseAnalytics.setUserId(userId);
    }

    public void trackEventWithBundle(String eventName, Bundle bundle) {
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
