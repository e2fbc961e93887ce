/*
 * Defines the view contract for the notification screen: BaseView plus a hook that receives each
 * fetched page response.
 */
package com.ralravik.bitcar.user.ui.notification;

import com.ralravik.bitcar.user.notification.NotificationListResponse;
import com.ralravik.bitcar.user.base.BaseView;

public interface NotificationView extends BaseView
{
    void showNotifications(NotificationListResponse response);
}
