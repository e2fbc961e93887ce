package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.payment.ApiResult;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;

public interface QrCodeApi {

    /**
     * The only input is the Authorization header, so the code belongs to whichever passenger that
     * token identifies.
     */
    @f_2("passengers/me/qrcode")
    h_2<ApiResult> fetchQrCode(
            @i_2("Authorization") String token
    );

}
