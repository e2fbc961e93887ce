/*
 * Logs in through PassengerRepository.loginByFacebook and returns the resulting Session stream.
 */
package com.ralravik.bitcar.user.flow.item;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.model2.FacebookCredentials;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;

import io.reactivex.Observable;

public class ItemByIdFlow extends UseCase<Session, FacebookCredentials> {
    private PassengerRepository source;

    public ItemByIdFlow(PassengerRepository source) {
        this.source = source;
    }

    @Override protected Observable<Session> createObservable(FacebookCredentials request) {
        // Only the fbid is taken from the credentials object. A null request throws
        // NullPointerException before the repository is called.
        return source.loginByFacebook(request.getFbid());
    }

    public void setRequest(FacebookCredentials request) {
        this.params = request;
    }
}
