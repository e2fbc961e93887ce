/*
 * Dagger factory that returns a new MapsRepositoryImpl on each get(), built around the MapsApi
 * from its provider. No session or preferences are involved.
 */
package com.ralravik.bitcar.user.maps;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapsRepositoryFactory implements Factory<MapsRepositoryImpl> {

    private final Provider<MapsApi> apiProvider;

    public MapsRepositoryFactory(Provider<MapsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MapsRepositoryFactory create(Provider<MapsApi> apiProvider) {
        return new MapsRepositoryFactory(apiProvider);
    }

    @Override
    public MapsRepositoryImpl get() {
        return new MapsRepositoryImpl(apiProvider.get());
    }
}
