/*
 * Logs in by phone: the String request goes straight to PassengerRepository.loginByPhone, and this
 * use case returns that Session stream. setRequest stores the String in the inherited params
 * field.
 */
package com.ralravik.bitcar.user.flow.item;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;

import io.reactivex.Observable;

public class ItemByCodeFlow extends UseCase<Session, String> {
    private PassengerRepository source;

    public ItemByCodeFlow(PassengerRepository source) {
        this.source = source;
    }

    @Override protected Observable<Session> createObservable(String request) {
        return source.loginByPhone(request);
    }

    public void setRequest(String request) {
        this.params = request;
    }
}
