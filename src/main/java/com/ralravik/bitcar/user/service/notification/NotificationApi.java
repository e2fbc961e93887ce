/*
 * Retrofit GET on notifications that takes an Authorization header and a last_id query value and
 * emits a NotificationListResponse through an RxJava Observable.
 */
package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.notification.NotificationListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface NotificationApi {

    @GET("notifications")
    Observable<NotificationListResponse> fetchNotifications(
            @Header("Authorization") String token,
            @Query("last_id") String lastId
    );


}
