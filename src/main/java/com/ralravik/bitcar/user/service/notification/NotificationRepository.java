/*
 * Contract for reading notifications in which callers pass only the last_id value and never the
 * authorization token.
 */
package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.notification.NotificationListResponse;

import io.reactivex.Observable;

public interface NotificationRepository {

    Observable<NotificationListResponse> fetchNotifications(String lastId);

}
