package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FavouritePlacesApi {

    /**
     * The user id is sent as the query key "passenger", not "user_id", so only the annotation
     * names the server field.
     */
    @GET("favourite_places")
    Observable<SavedPlaceResponse> getFavouritePlaces(
            @Query("passenger") String user_id,
            @Query("last_id") String last_id,
            @Header("Authorization") String sessionKey
    );
}
