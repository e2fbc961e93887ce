package com.ralravik.bitcar.user.maps;

import c.a.b_2;
import e.a.a_2;

/**
 * Builds a new MapsRepositoryImpl on each get call.
 */
public final class MapsRepositoryFactory implements b_2<MapsRepositoryImpl> {

    private final a_2<MapsApi> apiProvider;

    public MapsRepositoryFactory(a_2<MapsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MapsRepositoryFactory create(a_2<MapsApi> apiProvider) {
        return new MapsRepositoryFactory(apiProvider);
    }

    @Override
    public MapsRepositoryImpl get() {
        return new MapsRepositoryImpl(apiProvider.get());
    }
}
