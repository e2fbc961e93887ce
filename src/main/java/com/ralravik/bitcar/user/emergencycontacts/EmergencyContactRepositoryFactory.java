package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Builds a new EmergencyContactRepositoryImpl on every get call, so the result is not shared
 * between callers.
 */
public final class EmergencyContactRepositoryFactory implements b_2<EmergencyContactRepositoryImpl> {

    private final a_2<EmergencyContactApi> apiProvider;
    private final a_2<UserPreferences> sessionProvider;

    public EmergencyContactRepositoryFactory(a_2<EmergencyContactApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static EmergencyContactRepositoryFactory create(a_2<EmergencyContactApi> apiProvider, a_2<UserPreferences> sessionProvider) {
        return new EmergencyContactRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public EmergencyContactRepositoryImpl get() {
        // The providers are asked only inside get, not in the constructor, so each get can see the
        // values they hold at that moment.
        return new EmergencyContactRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
