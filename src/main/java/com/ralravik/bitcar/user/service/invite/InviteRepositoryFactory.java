package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Creates an InviteRepositoryImpl on each get() call from whatever the two providers return.
 */
public final class InviteRepositoryFactory implements b_2<InviteRepositoryImpl> {

    private final a_2<InviteApi> apiProvider;
    private final a_2<UserPreferences> preferencesProvider;

    public InviteRepositoryFactory(a_2<InviteApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static InviteRepositoryFactory create(a_2<InviteApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        return new InviteRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public InviteRepositoryImpl get() {
        return new InviteRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
