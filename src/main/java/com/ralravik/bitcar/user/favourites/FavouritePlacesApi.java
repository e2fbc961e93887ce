/*
 * Declares the Retrofit request for favourite places. It sends a last_id query value along with
 * the user id, and puts the session key in the Authorization header.
 */
package com.ralravik.bitcar.user.favourites;

import com.ralravik.bitcar.user.place.SavedPlaceResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FavouritePlacesApi {

    /**
     * The user id is sent under the query key "passenger".
     */
    @GET("favourite_places")
    Observable<SavedPlaceResponse> getFavouritePlaces(
            @Query("passenger") String userId,
            @Query("last_id") String lastId,
            @Header("Authorization") String sessionKey
    );
}
