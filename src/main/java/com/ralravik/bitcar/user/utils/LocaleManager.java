package com.ralravik.bitcar.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language ("en", "ms" or "in"), kept in its own preferences file so logging out keeps
 * it, and applied to contexts so their resources use it.
 */
public class LocaleManager {

    private static final String PREFS = "bitcar_locale";
    private static final String KEY_LANGUAGE = "language";

    private static LocaleManager instance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }

    /**
     * English until a language is stored.
     */
    public String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, "en");
    }

    /**
     * Stores the language and applies it to this context and the application's resources.
     */
    public void setLanguage(Context context, String language) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // updateContext below already reads the new language.
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
        updateContext(context);
        // Only updated when an application context exists.
        if (context.getApplicationContext() != null) {
            updateContext(context.getApplicationContext());
        }
    }

    /**
     * The language part of the device info home sends to the server.
     */
    public String getLanguageCode(Context context) {
        return getLanguage(context);
    }

    /**
     * Applies the stored locale to the context's resources and returns a context whose resources
     * use it (minSdk 19 has createConfigurationContext).
     */
    public Context updateContext(Context context) {
        Locale locale = new Locale(getLanguage(context));
        // Changes the JVM default locale too, so formats without an explicit locale follow the app
        // language.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Works on a copy so the resources' own configuration is changed only through
        // updateConfiguration.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        // The passed context's resources are updated in place. Callers that wrap a base context
        // must use the returned context.
        return context.createConfigurationContext(config);
    }

    public Context setLocale(Context context) {
        return updateContext(context);
    }

    public Context wrapContext(Context context) {
        return updateContext(context);
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
