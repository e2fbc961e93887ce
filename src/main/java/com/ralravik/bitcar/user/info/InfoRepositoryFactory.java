/*
 * Dagger factory that builds a new InfoRepositoryImpl around the InfoApi from its provider on each
 * get() call. Unlike the other repositories here, it needs no user preferences.
 */
package com.ralravik.bitcar.user.info;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InfoRepositoryFactory implements Factory<InfoRepositoryImpl> {

    private final Provider<InfoApi> apiProvider;

    public InfoRepositoryFactory(Provider<InfoApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static InfoRepositoryFactory create(Provider<InfoApi> apiProvider) {
        return new InfoRepositoryFactory(apiProvider);
    }

    @Override
    public InfoRepositoryImpl get() {
        return new InfoRepositoryImpl(apiProvider.get());
    }
}
