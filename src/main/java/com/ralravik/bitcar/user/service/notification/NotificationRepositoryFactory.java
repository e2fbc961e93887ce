package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Builds a new repository on every get() call, taking the API and preferences from their providers
 * at that moment.
 */
public final class NotificationRepositoryFactory implements b_2<NotificationRepositoryImpl> {

    private final a_2<NotificationApi> apiProvider;
    private final a_2<UserPreferences> preferencesProvider;

    public NotificationRepositoryFactory(a_2<NotificationApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static NotificationRepositoryFactory create(a_2<NotificationApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        return new NotificationRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public NotificationRepositoryImpl get() {
        // Both providers are read on each call, so whether instances are shared depends on the
        // providers passed in.
        return new NotificationRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
