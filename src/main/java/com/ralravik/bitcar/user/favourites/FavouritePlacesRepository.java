/*
 * Lets callers fetch favourite places by user id and last id without handling the session key.
 */
package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;

import io.reactivex.Observable;

public interface FavouritePlacesRepository {

    Observable<SavedPlaceResponse> getFavouritePlaces(String userId, String lastId);
}
