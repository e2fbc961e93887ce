package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Each get builds a new FavouritePlacesRepositoryImpl from the providers' current values, so no
 * instance is cached here.
 */
public final class FavouritePlacesRepositoryFactory implements b_2<FavouritePlacesRepositoryImpl> {

    private final a_2<FavouritePlacesApi> apiProvider;
    private final a_2<UserPreferences> sessionProvider;

    public FavouritePlacesRepositoryFactory(a_2<FavouritePlacesApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static FavouritePlacesRepositoryFactory create(a_2<FavouritePlacesApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        return new FavouritePlacesRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public FavouritePlacesRepositoryImpl get() {
        // Reads both providers on every call to get.
        return new FavouritePlacesRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
