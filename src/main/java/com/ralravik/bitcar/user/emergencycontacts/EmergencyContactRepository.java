/*
 * Exposes emergency-contact operations without the session key, which the implementation adds
 * itself. Listing and deleting are keyed by passenger id, and the two alerts by a trip request.
 */
package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.request.trip.TripRequest;

import io.reactivex.Observable;

public interface EmergencyContactRepository {

    Observable<ItemListResponse> getEmergencyContacts(String passengerId);

    Observable<DeleteContactResponse> deleteEmergencyContact(String passengerId, String contactId);

    Observable<BaseResponse> callPolice(TripRequest request);

    Observable<BaseResponse> sendEmergencyMessage(TripRequest request);
}
