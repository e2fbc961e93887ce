/*
 * Implements NotificationRepository by passing the session key from UserPreferences, together with
 * the caller's lastId, to NotificationApi.
 */
package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.notification.NotificationListResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class NotificationRepositoryImpl implements NotificationRepository {

    private NotificationApi api;
    private UserPreferences preferences;

    public NotificationRepositoryImpl(NotificationApi api, UserPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Observable<NotificationListResponse> fetchNotifications(String lastId) {
        // The argument order follows NotificationApi: token first, then lastId. Swapping them
        // would send the id as the header.
        return api.fetchNotifications(preferences.getSessionKey(), lastId);
    }
}
