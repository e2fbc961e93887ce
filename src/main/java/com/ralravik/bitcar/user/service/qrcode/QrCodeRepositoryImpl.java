/*
 * Implements QrCodeRepository by calling QrCodeApi with the session key, which is read from
 * UserPreferences on each request.
 */
package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.payment.ApiResult;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class QrCodeRepositoryImpl implements QrCodeRepository {

    private QrCodeApi api;
    private UserPreferences preferences;

    public QrCodeRepositoryImpl(QrCodeApi api, UserPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Observable<ApiResult> fetchQrCode() {
        return api.fetchQrCode(preferences.getSessionKey());
    }


}
