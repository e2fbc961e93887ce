/*
 * Declares Retrofit endpoints that list and delete a passenger's emergency contacts and that post
 * two emergency actions with a trip request body. Every method takes the Authorization header
 * value as its first argument.
 */
package com.ralravik.bitcar.user.emergencycontacts;

import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.request.trip.TripRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EmergencyContactApi {

    @GET("passengers/{passenger_id}/emergencyContacts")
    Observable<ItemListResponse> getEmergencyContacts(
            @Header("Authorization") String auth,
            @Path("passenger_id") String passengerId
    );

    /**
     * Both the passenger id and the contact id go into the path, so each deletion targets one
     * contact of one passenger.
     */
    @DELETE("passengers/{passenger_id}/emergencyContacts/{emergency_contact_id}")
    Observable<DeleteContactResponse> deleteEmergencyContact(
            @Header("Authorization") String auth,
            @Path("passenger_id") String passengerId,
            @Path("emergency_contact_id") String contactId);

    /**
     * The police call and the SMS alert share the same TripRequest body type and BaseResponse
     * result.
     */
    @POST("emergency_contacts/call_police")
    Observable<BaseResponse> callPolice(@Header("Authorization") String auth, @Body TripRequest request);

    @POST("emergency_contacts/sms")
    Observable<BaseResponse> sendEmergencyMessage(@Header("Authorization") String auth, @Body TripRequest request);
}
