package com.ralravik.bitcar.user.di.providers;

import android.content.Context;

import com.ralravik.bitcar.user.storage.UserPreferences;

/**
 * Provides the shared preferences store that the repositories and presenters read and write.
 */
public class EventModule {

    /**
     * All access goes through UserPreferences.getInstance. This module builds no store of its own.
     */
    public UserPreferences provideUserPreferences(Context context) {
        return UserPreferences.getInstance(context);
    }
}
