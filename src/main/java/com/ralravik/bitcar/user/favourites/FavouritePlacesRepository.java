package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;

import d.c.h_2;

public interface FavouritePlacesRepository {

    /**
     * The last id is passed on as a query value, so pages continue after that place.
     */
    h_2<SavedPlaceResponse> getFavouritePlaces(String user_id, String last_id);
}
