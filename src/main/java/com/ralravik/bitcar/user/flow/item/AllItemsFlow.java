/*
 * Fetches the passenger's profile as a ProfileEnvelope stream. No request value is needed, so the
 * Void argument is ignored and there is no setRequest.
 */
package com.ralravik.bitcar.user.flow.item;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;

import io.reactivex.Observable;

public class AllItemsFlow extends UseCase<ProfileEnvelope, Void> {
    private PassengerRepository source;

    public AllItemsFlow(PassengerRepository source) {
        this.source = source;
    }

    @Override protected Observable<ProfileEnvelope> createObservable(Void request) {
        return source.getProfile();
    }
}
