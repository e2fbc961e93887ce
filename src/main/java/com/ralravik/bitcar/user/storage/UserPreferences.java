package com.ralravik.bitcar.user.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Manage user values in SharedPreferences
 */
public class UserPreferences {

    /**
     * Only the first Context passed to getInstance is used; later Contexts are ignored.
     */
    private static UserPreferences instance;
    private SharedPreferences prefs;

    private UserPreferences(Context context) {
        prefs = context.getSharedPreferences("bitcar_user", Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized so that two threads calling it at first use cannot create two
     * instances.
     */
    public static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }

        return instance;
    }

    public float getFloat(String key, float value) {
        return prefs.getFloat(key, value);
    }

    public int getInt(String key, int value) {
        return prefs.getInt(key, value);
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    /**
     * Removes every key in the file, including the session key, the code, the flag and the stored
     * coordinates.
     */
    public void clear2() {
        prefs.edit().clear().apply();
    }

    public void setFlag(boolean flag) {
        putBoolean2("_f", flag);
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    /**
     * Returns "999" when no value has been stored under "_d".
     */
    public String getCode() {
        return getString("_d", "999");
    }

    public void setCode(String code) {
        putString2("_d", code);
    }

    public void putFloat2(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * apply() writes asynchronously, but reads made through this same prefs object see the new
     * value at once.
     */
    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * retrieve the Latitude value from the SharePreferences
     */
    public Double getLatitude() {
        // The coordinate is stored as a String so that "no value" can be told apart; an empty or
        // missing value gives null instead of 0.0.
        String latitude = prefs.getString("latitude", "");
        if (TextUtils.isEmpty(latitude)) {
            return null;
        }

        // A stored non-numeric string makes this throw NumberFormatException.
        return Double.parseDouble(latitude);
    }

    /**
     * Save the Latitude to the SharePreferences
     */
    public void setLatitude(String value) {
        prefs.edit().putString("latitude", value).apply();
    }

    /**
     * retrieve the Longitude value from the SharePreferences
     */
    public Double getLongitude() {
        String longitude = prefs.getString("longitude", "");
        if (TextUtils.isEmpty(longitude)) {
            return null;
        }

        // As with latitude, a malformed stored string throws NumberFormatException here.
        return Double.parseDouble(longitude);
    }

    /**
     * Save the Longitude to the SharePreferences
     */
    public void setLongitude(String value) {
        prefs.edit().putString("longitude", value).apply();
    }


    public boolean isFlag() {
        return getBoolean("_f", false);
    }

    public String getSessionKey() {
        // Returns "" when no session is stored, and callers send that value as the Authorization
        // header.
        return prefs.getString("_e", "");
    }

}
