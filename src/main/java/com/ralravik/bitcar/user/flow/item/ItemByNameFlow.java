/*
 * Logs in through PassengerRepository.loginByGoogle, passing the String request as it is. It
 * returns a LoginResponse stream rather than a Session like the other login flows. setRequest
 * stores the String in params.
 */
package com.ralravik.bitcar.user.flow.item;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;

import io.reactivex.Observable;

public class ItemByNameFlow extends UseCase<LoginResponse, String> {
    private PassengerRepository source;

    public ItemByNameFlow(PassengerRepository source) {
        this.source = source;
    }

    @Override protected Observable<LoginResponse> createObservable(String request) {
        return source.loginByGoogle(request);
    }

    public void setRequest(String request) {
        this.params = request;
    }
}
