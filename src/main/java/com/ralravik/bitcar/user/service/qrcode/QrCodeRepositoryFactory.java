package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.storage.UserPreferences;

import c.a.b_2;
import e.a.a_2;

/**
 * Every get() call builds a fresh QrCodeRepositoryImpl from the provider values.
 */
public final class QrCodeRepositoryFactory implements b_2<QrCodeRepositoryImpl> {

    private final a_2<QrCodeApi> apiProvider;
    private final a_2<UserPreferences> preferencesProvider;

    public QrCodeRepositoryFactory(a_2<QrCodeApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static QrCodeRepositoryFactory create(a_2<QrCodeApi> apiProvider, a_2<UserPreferences> preferencesProvider) {
        return new QrCodeRepositoryFactory(apiProvider, preferencesProvider);
    }

    @Override
    public QrCodeRepositoryImpl get() {
        return new QrCodeRepositoryImpl(apiProvider.get(), preferencesProvider.get());
    }
}
