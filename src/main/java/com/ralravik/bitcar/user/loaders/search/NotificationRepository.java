/*
 * Use case that streams a NotificationListResponse from the notification service repository, keyed
 * by the string held in the inherited params field.
 */
package com.ralravik.bitcar.user.loaders.search;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.notification.NotificationListResponse;

import io.reactivex.Observable;

/**
 * Use case that loads the notifications after the last id set through setLastId.
 */
public class NotificationRepository extends UseCase<NotificationListResponse, String> {

    /**
     * Written fully qualified because the service type has the same simple name as this class.
     */
    private com.ralravik.bitcar.user.service.notification.NotificationRepository repository;

    public NotificationRepository(com.ralravik.bitcar.user.service.notification.NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<NotificationListResponse> createObservable(String params) {
        return repository.fetchNotifications(params);
    }

    public void setLastId(String lastId) {
        params = lastId;
    }
}
