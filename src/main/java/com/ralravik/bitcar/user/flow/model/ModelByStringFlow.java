/*
 * Fetches emergency contacts for the String request through
 * EmergencyContactRepository.getEmergencyContacts and returns an ItemListResponse stream.
 * setRequest stores that String in the inherited params field without any checks.
 */
package com.ralravik.bitcar.user.flow.model;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;

import io.reactivex.Observable;

public class ModelByStringFlow extends UseCase<ItemListResponse, String> {
    private EmergencyContactRepository source;

    public ModelByStringFlow(EmergencyContactRepository source) {
        this.source = source;
    }

    @Override protected Observable<ItemListResponse> createObservable(String request) {
        return source.getEmergencyContacts(request);
    }

    public void setRequest(String request) {
        this.params = request;
    }
}
