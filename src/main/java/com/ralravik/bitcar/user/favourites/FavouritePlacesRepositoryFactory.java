/*
 * Dagger factory that produces a FavouritePlacesRepositoryImpl wired to the favourite places API
 * and user preferences, both obtained through providers.
 */
package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavouritePlacesRepositoryFactory implements Factory<FavouritePlacesRepositoryImpl> {

    private final Provider<FavouritePlacesApi> apiProvider;
    private final Provider<UserPreferences> sessionProvider;

    public FavouritePlacesRepositoryFactory(Provider<FavouritePlacesApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FavouritePlacesRepositoryFactory create(Provider<FavouritePlacesApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        return new FavouritePlacesRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public FavouritePlacesRepositoryImpl get() {
        // Queries both providers on every get() and returns a new repository each time, so this
        // class caches no instance.
        return new FavouritePlacesRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
