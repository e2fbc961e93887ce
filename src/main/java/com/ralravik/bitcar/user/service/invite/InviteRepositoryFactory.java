/*
 * Dagger factory that builds a new InviteRepositoryImpl on every get call. It pulls an InviteApi
 * and a UserPreferences from its providers at that moment. It keeps no reference to the result, so
 * any sharing of one repository instance has to come from whatever wraps this factory.
 */
package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteRepositoryFactory implements Factory<InviteRepositoryImpl> {

    private final Provider<InviteApi> apiProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public InviteRepositoryFactory(Provider<InviteApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static InviteRepositoryFactory create(Provider<InviteApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        return new InviteRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public InviteRepositoryImpl get() {
        return new InviteRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
