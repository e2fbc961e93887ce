/*
 * Fetches favourite places by passing the caller's user id and last id to the API, together with
 * the session key taken from preferences.
 */
package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class FavouritePlacesRepositoryImpl implements FavouritePlacesRepository {

    private FavouritePlacesApi api;
    private UserPreferences session;

    public FavouritePlacesRepositoryImpl(FavouritePlacesApi api, UserPreferences session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public Observable<SavedPlaceResponse> getFavouritePlaces(String userId, String lastId) {
        // The API takes its arguments in a different order from this method, with the key last.
        return api.getFavouritePlaces(userId, lastId, session.getSessionKey());
    }
}
