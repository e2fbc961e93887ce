/*
 * Holds the invite and QR code bindings that AppModule inherits, so one AppModule instance serves
 * them along with its own.
 */
package com.ralravik.bitcar.user.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.invite.InviteApi;
import com.ralravik.bitcar.user.service.invite.InviteRepository;
import com.ralravik.bitcar.user.service.invite.InviteRepositoryImpl;
import com.ralravik.bitcar.user.service.qrcode.QrCodeApi;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepository;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepositoryImpl;

/**
 * Creates the invite and QR code APIs from the main Retrofit and binds their repositories.
 */
public class ProviderModule {

    /**
     * Retrofit.create gives a new proxy on each call, and its requests resolve against the main
     * Retrofit's base URL.
     */
    public InviteApi provideInviteApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(InviteApi.class);
    }

    /**
     * Returns its argument unchanged; the method only exposes the implementation as the interface.
     */
    public InviteRepository bindInviteRepository(InviteRepositoryImpl repository) {
        return repository;
    }

    public QrCodeApi provideQrCodeApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(QrCodeApi.class);
    }

    public QrCodeRepository bindQrCodeRepository(QrCodeRepositoryImpl repository) {
        return repository;
    }
}
