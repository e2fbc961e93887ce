package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.payment.ApiResult;

import d.c.h_2;

public interface QrCodeRepository {

    /**
     * Requests the passenger's QR code for the session stored in preferences.
     */
    h_2<ApiResult> fetchQrCode();
}
