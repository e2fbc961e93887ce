/*
 * Wraps a single SharedPreferences file opened in private mode and shared through a synchronized
 * lazy singleton. The typed getters and putters pass keys straight through. Named accessors fix
 * the keys for the police phone number, the profile flag, the session key and the coordinates.
 * Every write goes through edit and apply, so it is visible in memory at once and written to disk
 * in the background.
 */
package com.ralravik.bitcar.user.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Manage user values in SharedPreferences
 */
public class UserPreferences {

    private static UserPreferences instance;
    private SharedPreferences prefs;

    private UserPreferences(Context context) {
        prefs = context.getSharedPreferences("bitcar_user", Context.MODE_PRIVATE);
    }

    /**
     * Only the context passed on the first call is used to open the file; contexts passed on later
     * calls are ignored.
     */
    public static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }

        return instance;
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Removes every key in the file, including the session key, the police phone number, the
     * profile flag and the stored coordinates.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public void setProfileUpdated(boolean updated) {
        // Stored under the same key that isProfileUpdated reads, and that key defaults to false.
        putBoolean("_f", updated);
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getPolicePhoneNumber() {
        // Returns "999" until a number has been saved under this key.
        return getString("_d", "999");
    }

    public void setPolicePhoneNumber(String phoneNumber) {
        putString("_d", phoneNumber);
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * retrieve the Latitude value from the SharePreferences
     */
    public Double getLatitude() {
        // An absent or empty value yields null rather than zero, so callers can tell that no
        // position is stored. A non-numeric string makes parseDouble throw NumberFormatException.
        String latitude = prefs.getString("latitude", "");
        if (TextUtils.isEmpty(latitude)) {
            return null;
        }

        return Double.parseDouble(latitude);
    }

    /**
     * Save the Latitude to the SharePreferences
     */
    public void setLatitude(String value) {
        // The value is stored exactly as given, without checking. getLatitude parses it later, so
        // "1.35" reads back as 1.35.
        prefs.edit().putString("latitude", value).apply();
    }

    /**
     * retrieve the Longitude value from the SharePreferences
     */
    public Double getLongitude() {
        // Follows the same rules as getLatitude: null when empty or absent, and an exception for
        // text that is not a number.
        String longitude = prefs.getString("longitude", "");
        if (TextUtils.isEmpty(longitude)) {
            return null;
        }

        return Double.parseDouble(longitude);
    }

    /**
     * Save the Longitude to the SharePreferences
     */
    public void setLongitude(String value) {
        prefs.edit().putString("longitude", value).apply();
    }


    public boolean isProfileUpdated() {
        return getBoolean("_f", false);
    }

    public String getSessionKey() {
        // Returns an empty string, not null, when no key is stored. The repositories read it per
        // request and pass that empty string as the Authorization value.
        return prefs.getString("_e", "");
    }

}
