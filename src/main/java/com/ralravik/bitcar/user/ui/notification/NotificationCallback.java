/*
 * Routes the result of a notification fetch back to the presenter's view. Failures go to
 * showError, and a non-null success is shown while its unread count is stored. setLoading hides
 * the progress whatever flag it is given.
 */
package com.ralravik.bitcar.user.ui.notification;

import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.notification.NotificationListResponse;
import com.ralravik.bitcar.user.base.ResponseCallback;

class NotificationCallback extends ResponseCallback<NotificationListResponse>
{

    final NotificationPresenter presenter;

    NotificationCallback(NotificationPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(ApiError error)
    {
        presenter.view.showError(error);
    }

    @Override
    protected void onSuccess(NotificationListResponse response)
    {
        if(response != null)
        {
            presenter.view.showNotifications(response);
            presenter.setUnreadCount(response.getUnRead());
        }
    }

    @Override
    protected void setLoading(boolean loading)
    {
        presenter.view.hideProgress();
    }
}
