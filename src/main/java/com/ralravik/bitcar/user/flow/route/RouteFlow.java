/*
 * Fetches favourite places from FavouritePlacesRepository and returns the resulting
 * SavedPlaceResponse stream.
 */
package com.ralravik.bitcar.user.flow.route;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import com.ralravik.bitcar.user.model2.PassengerRef;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepository;

import io.reactivex.Observable;

public class RouteFlow extends UseCase<SavedPlaceResponse, PassengerRef> {
    private FavouritePlacesRepository source;

    public RouteFlow(FavouritePlacesRepository source) {
        this.source = source;
    }

    @Override protected Observable<SavedPlaceResponse> createObservable(PassengerRef request) {
        // The passenger and the last id are read from the PassengerRef and passed separately, in
        // that order. A null request throws NullPointerException before the repository is called.
        return source.getFavouritePlaces(request.getPassenger(), request.getLastId());
    }

    public void setRequest(PassengerRef request) {
        this.params = request;
    }
}
