/*
 * Dagger factory that assembles a SupportRepositoryImpl from a provider of the support API and a
 * provider of user preferences.
 */
package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportRepositoryFactory implements Factory<SupportRepositoryImpl> {

    private final Provider<SupportApi> apiProvider;
    private final Provider<UserPreferences> sessionProvider;

    public SupportRepositoryFactory(Provider<SupportApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SupportRepositoryFactory create(Provider<SupportApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        return new SupportRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public SupportRepositoryImpl get() {
        // Every get() asks both providers again and builds a separate repository, so any sharing
        // must come from how the providers are scoped.
        return new SupportRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
