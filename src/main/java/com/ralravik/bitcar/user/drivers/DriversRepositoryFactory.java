/*
 * Dagger factory that builds a DriversRepositoryImpl by pairing the Retrofit driver API with the
 * stored user preferences, each taken from its own provider.
 */
package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriversRepositoryFactory implements Factory<DriversRepositoryImpl> {

    private final Provider<DriversApi> apiProvider;
    private final Provider<UserPreferences> sessionProvider;

    public DriversRepositoryFactory(Provider<DriversApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DriversRepositoryFactory create(Provider<DriversApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        return new DriversRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public DriversRepositoryImpl get() {
        // Each get() call asks both providers again and returns a new repository, so any sharing
        // of instances depends on how the providers are scoped.
        return new DriversRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
