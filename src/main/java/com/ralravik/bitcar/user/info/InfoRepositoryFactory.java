package com.ralravik.bitcar.user.info;

import c.a.b_2;
import e.a.a_2;

/**
 * Builds a new InfoRepositoryImpl on each get call.
 */
public final class InfoRepositoryFactory implements b_2<InfoRepositoryImpl> {

    private final a_2<InfoApi> apiProvider;

    public InfoRepositoryFactory(a_2<InfoApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static InfoRepositoryFactory create(a_2<InfoApi> apiProvider) {
        return new InfoRepositoryFactory(apiProvider);
    }

    @Override
    public InfoRepositoryImpl get() {
        return new InfoRepositoryImpl(apiProvider.get());
    }
}
