/*
 * Dagger factory that creates a fresh NotificationRepositoryImpl each time get is called. It takes
 * a NotificationApi and a UserPreferences from its providers at that moment. Nothing is cached
 * here, so two get calls yield two separate repositories that share only what the providers
 * themselves return.
 */
package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationRepositoryFactory implements Factory<NotificationRepositoryImpl> {

    private final Provider<NotificationApi> apiProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public NotificationRepositoryFactory(Provider<NotificationApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static NotificationRepositoryFactory create(Provider<NotificationApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        return new NotificationRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public NotificationRepositoryImpl get() {
        return new NotificationRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
