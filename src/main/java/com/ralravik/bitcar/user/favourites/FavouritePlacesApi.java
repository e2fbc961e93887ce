package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.s;

public interface FavouritePlacesApi {

    /**
     * The user id is sent as the query key "passenger", not "user_id", so only the annotation
     * names the server field.
     */
    @f_2("favourite_places")
    h_2<SavedPlaceResponse> getFavouritePlaces(
            @s("passenger") String user_id,
            @s("last_id") String last_id,
            @i_2("Authorization") String sessionKey
    );
}
