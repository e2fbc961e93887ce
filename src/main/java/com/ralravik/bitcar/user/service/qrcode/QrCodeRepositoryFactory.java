/*
 * Dagger factory that returns a new QrCodeRepositoryImpl on every get call. It is built from
 * whatever QrCodeApi and UserPreferences its providers hand out at that moment. No instance is
 * cached or reused by this class.
 */
package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QrCodeRepositoryFactory implements Factory<QrCodeRepositoryImpl> {

    private final Provider<QrCodeApi> apiProvider;
    private final Provider<UserPreferences> preferencesProvider;

    public QrCodeRepositoryFactory(Provider<QrCodeApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static QrCodeRepositoryFactory create(Provider<QrCodeApi> apiProvider, Provider<UserPreferences> preferencesProvider) {
        return new QrCodeRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public QrCodeRepositoryImpl get() {
        return new QrCodeRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
