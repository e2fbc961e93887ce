/*
 * Use case without parameters that emits the result of QrCodeRepository.fetchQrCode as an
 * ApiResult stream, with a new repository call each time its observable is built.
 */
package com.ralravik.bitcar.user.loaders.trip;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.payment.ApiResult;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepository;

import io.reactivex.Observable;

public class TripLoader extends UseCase<ApiResult, Void> {

    private QrCodeRepository repository;

    public TripLoader(QrCodeRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<ApiResult> createObservable(Void params) {
        return repository.fetchQrCode();
    }
}
