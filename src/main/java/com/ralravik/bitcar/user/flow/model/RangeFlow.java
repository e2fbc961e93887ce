/*
 * Deletes an emergency contact by handing the two halves of a StringPair to
 * EmergencyContactRepository.deleteEmergencyContact, which yields a DeleteContactResponse stream.
 */
package com.ralravik.bitcar.user.flow.model;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.request.trip.StringPair;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;

import io.reactivex.Observable;

public class RangeFlow extends UseCase<DeleteContactResponse, StringPair> {
    private EmergencyContactRepository source;

    public RangeFlow(EmergencyContactRepository source) {
        this.source = source;
    }

    @Override protected Observable<DeleteContactResponse> createObservable(StringPair request) {
        // first and second are passed as separate arguments, in that order. A null request throws
        // NullPointerException here.
        return source.deleteEmergencyContact(request.first, request.second);
    }

    public void setRequest(StringPair request) {
        this.params = request;
    }
}
