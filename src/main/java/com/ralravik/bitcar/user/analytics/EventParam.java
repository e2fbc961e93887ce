/*
 * Pairs a key with a string value for AnalyticsTracker.trackEventParam.
 */
package com.ralravik.bitcar.user.analytics;

public class EventParam {
    public String key;
    public String value;

    public EventParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
