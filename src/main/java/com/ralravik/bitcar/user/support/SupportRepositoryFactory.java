package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Each get returns a new SupportRepositoryImpl built from the providers' current values.
 */
public final class SupportRepositoryFactory implements b_2<SupportRepositoryImpl> {

    private final a_2<SupportApi> apiProvider;
    private final a_2<UserPreferences> sessionProvider;

    public SupportRepositoryFactory(a_2<SupportApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SupportRepositoryFactory create(a_2<SupportApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        return new SupportRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public SupportRepositoryImpl get() {
        return new SupportRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
