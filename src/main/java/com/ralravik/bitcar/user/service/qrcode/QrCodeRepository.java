/*
 * Contract for fetching the QR code result without the caller passing a token.
 */
package com.ralravik.bitcar.user.service.qrcode;

import com.ralravik.bitcar.user.payment.ApiResult;

import io.reactivex.Observable;

public interface QrCodeRepository {

    Observable<ApiResult> fetchQrCode();
}
