/*
 * Starts a favourite-place load: it shows progress, sets the request on the route flow and runs it
 * with a subscriber that reports back to the view.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.route.RouteFlow;
import com.ralravik.bitcar.user.model2.PassengerRef;

public class FavouritePlacePresenter extends BCPresenter<FavouritePlaceView> {

    RouteFlow placesRepository;

    FavouritePlacePresenter(FavouritePlaceView view) {
        super(view);
    }

    public void loadFavouritePlaces(PassengerRef request) {
        view.showProgress();
        placesRepository.setRequest(request);
        execute(placesRepository, new FavouritePlaceSubscriber(this));
    }
}
