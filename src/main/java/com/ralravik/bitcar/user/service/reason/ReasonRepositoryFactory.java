package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ReasonRepositoryImpl from providers of ReasonApi and
 * UserPreferences.
 */
public final class ReasonRepositoryFactory implements Factory<ReasonRepositoryImpl> {

    private final Provider<ReasonApi> serviceProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public ReasonRepositoryFactory(Provider<ReasonApi> serviceProvider, Provider<UserPreferences> preferencesProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static shortcut equal to the constructor.
     */
    public static ReasonRepositoryFactory create(Provider<ReasonApi> serviceProvider, Provider<UserPreferences> preferencesProvider) {
        return new ReasonRepositoryFactory(serviceProvider, preferencesProvider);
    }

    @Override
    public ReasonRepositoryImpl get() {
        // Every call asks both providers again and creates a new repository, so sharing depends on
        // the providers' scoping.
        return new ReasonRepositoryImpl(serviceProvider.get(), preferencesProvider.get());
    }
}
