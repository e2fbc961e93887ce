/*
 * Dagger factory that creates an EmergencyContactRepositoryImpl from two providers, one for the
 * emergency contact API and one for user preferences.
 */
package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmergencyContactRepositoryFactory implements Factory<EmergencyContactRepositoryImpl> {

    private final Provider<EmergencyContactApi> apiProvider;
    private final Provider<UserPreferences> sessionProvider;

    public EmergencyContactRepositoryFactory(Provider<EmergencyContactApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    public static EmergencyContactRepositoryFactory create(Provider<EmergencyContactApi> apiProvider, Provider<UserPreferences> sessionProvider) {
        return new EmergencyContactRepositoryFactory(apiProvider, sessionProvider);
    }

    @Override
    public EmergencyContactRepositoryImpl get() {
        // Builds a new repository on every get(), each time using whatever instances the two
        // providers return at that moment.
        return new EmergencyContactRepositoryImpl(apiProvider.get(), sessionProvider.get());
    }
}
