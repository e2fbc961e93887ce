/*
 * Implements each emergency-contact operation as a one-line call to the Retrofit API, adding the
 * session key from user preferences as the Authorization value. The observables come straight from
 * the API, so callers choose threading and handle errors.
 */
package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.request.trip.TripRequest;

import io.reactivex.Observable;

public class EmergencyContactRepositoryImpl implements EmergencyContactRepository {

    private EmergencyContactApi api;
    private UserPreferences session;

    public EmergencyContactRepositoryImpl(EmergencyContactApi api, UserPreferences session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public Observable<ItemListResponse> getEmergencyContacts(String passengerId) {
        // The key is fetched on each call, so every request carries the key stored at the moment
        // the request is built.
        return api.getEmergencyContacts(session.getSessionKey(), passengerId);
    }

    @Override
    public Observable<DeleteContactResponse> deleteEmergencyContact(String passengerId, String contactId) {
        return api.deleteEmergencyContact(session.getSessionKey(), passengerId, contactId);
    }

    @Override
    public Observable<BaseResponse> callPolice(TripRequest request) {
        return api.callPolice(session.getSessionKey(), request);
    }

    @Override
    public Observable<BaseResponse> sendEmergencyMessage(TripRequest request) {
        return api.sendEmergencyMessage(session.getSessionKey(), request);
    }
}
