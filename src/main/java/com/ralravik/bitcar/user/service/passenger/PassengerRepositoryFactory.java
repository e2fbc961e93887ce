/*
 * Dagger factory that builds a PassengerRepositoryImpl from providers of PassengerApi and
 * UserPreferences.
 */
package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerRepositoryFactory implements Factory<PassengerRepositoryImpl> {

    private final Provider<PassengerApi> serviceProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public PassengerRepositoryFactory(Provider<PassengerApi> serviceProvider, Provider<UserPreferences> preferencesProvider) {
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static shortcut equal to calling the constructor with the same two providers.
     */
    public static PassengerRepositoryFactory create(Provider<PassengerApi> serviceProvider, Provider<UserPreferences> preferencesProvider) {
        return new PassengerRepositoryFactory(serviceProvider, preferencesProvider);
    }

    @Override
    public PassengerRepositoryImpl get() {
        // Each call asks both providers again and returns a new repository, so any sharing of
        // instances depends on how the providers are scoped.
        return new PassengerRepositoryImpl(serviceProvider.get(), preferencesProvider.get());
    }
}
