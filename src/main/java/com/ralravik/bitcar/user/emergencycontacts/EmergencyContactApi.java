package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.request.trip.TripRequest;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.n;
import i.c.r;

public interface EmergencyContactApi {

    /**
     * The passenger id fills the path segment; an id holding a slash would change the path.
     */
    @f_2("passengers/{passenger_id}/emergencyContacts")
    h_2<ItemListResponse> getEmergencyContacts(
            @i_2("Authorization") String auth,
            @r("passenger_id") String id
    );

    /**
     * Both path segments are filled from the arguments by their names, so the names in braces must
     * match the annotations.
     */
    @i.c.b_2("passengers/{passenger_id}/emergencyContacts/{emergency_contact_id}")
    h_2<DeleteContactResponse> deleteEmergencyContact(
            @i_2("Authorization") String auth,
            @r("passenger_id") String passenger_id,
            @r("emergency_contact_id") String emergency_contact_id);

    /**
     * The police call and the text message both post the same TripRequest body to different paths.
     */
    @n("emergency_contacts/call_police")
    h_2<BaseResponse> callPolice(@i_2("Authorization") String auth, @i.c.a_2 TripRequest request);

    @n("emergency_contacts/sms")
    h_2<BaseResponse> sendEmergencyMessage(@i_2("Authorization") String auth, @i.c.a_2 TripRequest request);
}
