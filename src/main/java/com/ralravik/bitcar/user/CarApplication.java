/*
 * Android Application subclass that sets up process-wide services once and exposes them through a
 * static instance. attachBaseContext runs first and lets LocaleManager supply the base context.
 * onCreate then subscribes to process lifecycle events, initializes Firebase, Realm and the
 * storage, preferences and remote config singletons, and builds the dependency graph, where
 * PresenterInjector depends on the AppComponent. inForeground follows ON_START and ON_STOP of the
 * whole process, not of single activities.
 */
package com.ralravik.bitcar.user;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.res.Configuration;

import com.ralravik.bitcar.user.analytics.AnalyticsTracker;
import com.ralravik.bitcar.user.component.AppComponent;
import com.ralravik.bitcar.user.component.AppComponentImpl;
import com.ralravik.bitcar.user.component.DaggerUserComponent;
import com.ralravik.bitcar.user.component.PresenterInjector;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.utils.LocaleManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

public class CarApplication extends Application implements LifecycleObserver {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static CarApplication instance;
    private AppComponent appComponent;
    private PresenterInjector presenterInjector;
    private boolean inForeground = false;
    private FirebaseAnalytics analytics;

    public static CarApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.getInstance().updateContext(base));
    }

    /**
     * Returns the shared tracker, built on the first call; before onCreate the analytics field is
     * still null.
     */
    public AnalyticsTracker getAnalyticsTracker() {
        return AnalyticsTracker.getInstance(analytics);
    }

    public PresenterInjector getPresenterInjector() {
        return presenterInjector;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        inForeground = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the application itself to LocaleManager after a configuration change; unlike in
        // attachBaseContext, the context it returns is not used here.
        LocaleManager.getInstance().updateContext(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribes to process-wide events so that onAppForegrounded and onAppBackgrounded keep
        // inForeground current.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        instance = this;
        // FirebaseApp must be initialized before FirebaseAnalytics and RemoteConfigManager, whose
        // FirebaseRemoteConfig instance is created in a field initializer.
        FirebaseApp.initializeApp(this);
        // Realm.init must run before Realm is used anywhere in the app.
        Realm.init(getApplicationContext());
        RealmManager.getInstance();
        UserPreferences.getInstance(getApplicationContext());
        RemoteConfigManager.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        AppComponent.Builder appBuilder = AppComponentImpl.builder();
        appBuilder.setApplication(this);
        appComponent = appBuilder.build();

        // Built after appComponent because the presenter component takes it as a dependency;
        // presenterInjector stays null until this point.
        DaggerUserComponent.Builder presenterInjectorBuilder = DaggerUserComponent.builder();
        presenterInjectorBuilder.dependencies(appComponent);
        presenterInjector = presenterInjectorBuilder.build();

    }


}
