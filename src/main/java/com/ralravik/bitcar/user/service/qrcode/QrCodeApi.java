/*
 * Retrofit GET on passengers/me/qrcode that sends only an Authorization header and emits an
 * ApiResult.
 */
package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.payment.ApiResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface QrCodeApi {

    @GET("passengers/me/qrcode")
    Observable<ApiResult> fetchQrCode(
            @Header("Authorization") String token
    );

}
