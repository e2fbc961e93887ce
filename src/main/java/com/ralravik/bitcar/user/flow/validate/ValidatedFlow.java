/*
 * Requests directions from MapsRepository and returns the resulting DirectionsResponse stream.
 */
package com.ralravik.bitcar.user.flow.validate;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.model2.DirectionsRequest;
import com.ralravik.bitcar.user.maps.MapsRepository;
import com.ralravik.bitcar.user.utils.DirectionsRequestBuilder;

import io.reactivex.Observable;

public class ValidatedFlow extends UseCase<DirectionsResponse, DirectionsRequest> {
    private MapsRepository source;

    public ValidatedFlow(MapsRepository source) {
        this.source = source;
    }

    @Override protected Observable<DirectionsResponse> createObservable(DirectionsRequest request) {
        // The DirectionsRequest is not sent as it is. DirectionsRequestBuilder.build first
        // converts it into the argument getDirections takes, so any change to the request's shape
        // must be matched in that builder.
        return source.getDirections(DirectionsRequestBuilder.build(request));
    }

    /**
     * Only stores the request in the inherited params field.
     */
    public void setRequest(DirectionsRequest request) {
        this.params = request;
    }
}
