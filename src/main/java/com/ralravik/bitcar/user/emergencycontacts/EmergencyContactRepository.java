package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.request.trip.TripRequest;

import d.c.h_2;

public interface EmergencyContactRepository {

    /**
     * Returns the contacts of the passenger whose id is given; the caller supplies the id, not the
     * session.
     */
    h_2<ItemListResponse> getEmergencyContacts(String id);

    /**
     * Both ids go into the request path, so each must be non-empty.
     */
    h_2<DeleteContactResponse> deleteEmergencyContact(String passenger_id, String emergency_contact_id);

    h_2<BaseResponse> callPolice(TripRequest request);

    h_2<BaseResponse> sendEmergencyMessage(TripRequest request);
}
