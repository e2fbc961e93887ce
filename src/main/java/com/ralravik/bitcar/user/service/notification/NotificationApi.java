package com.ralravik.bitcar.user.service.notification;

import com.ralravik.bitcar.user.notification.NotificationListResponse;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.s;

public interface NotificationApi {

    /**
     * The token is sent as the Authorization header and the last id as a query parameter, both
     * passed through unchanged.
     */
    @f_2("notifications")
    h_2<NotificationListResponse> fetchNotifications(
            @i_2("Authorization") String token,
            @s("last_id") String for_last_id
    );


}
