package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Builds a new DriversRepositoryImpl on each get call.
 */
public final class DriversRepositoryFactory implements b_2<DriversRepositoryImpl> {

    private final a_2<DriversApi> apiProvider;
    private final a_2<UserPreferences> sessionProvider;

    public DriversRepositoryFactory(a_2<DriversApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DriversRepositoryFactory create(a_2<DriversApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        return new DriversRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public DriversRepositoryImpl get() {
        return new DriversRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
