/*
 * Passes a TripRequest unchanged to EmergencyContactRepository.callPolice and returns the
 * BaseResponse stream it produces.
 */
package com.ralravik.bitcar.user.flow.model;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.request.trip.TripRequest;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;

import io.reactivex.Observable;

public class ModelByRequestAltFlow extends UseCase<BaseResponse, TripRequest> {
    private EmergencyContactRepository source;

    public ModelByRequestAltFlow(EmergencyContactRepository source) {
        this.source = source;
    }

    @Override protected Observable<BaseResponse> createObservable(TripRequest request) {
        return source.callPolice(request);
    }

    /**
     * Stores the request in the inherited params field. createObservable uses only the argument it
     * is given, not this field.
     */
    public void setRequest(TripRequest request) {
        this.params = request;
    }
}
