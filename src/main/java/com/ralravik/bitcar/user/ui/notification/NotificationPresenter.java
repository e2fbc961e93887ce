/*
 * Fetches notification pages and keeps the unread count in user preferences. fetchNotifications
 * shows progress, gives the repository the last item id to page from (null for the first page),
 * then runs it with a NotificationCallback that reports back to the view. The repository and
 * preferences must be injected first.
 */
package com.ralravik.bitcar.user.ui.notification;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.loaders.search.NotificationRepository;

import javax.inject.Inject;

public class NotificationPresenter extends BCPresenter<NotificationView>
{

    @Inject NotificationRepository repository;
    @Inject UserPreferences preferences;

    public NotificationPresenter(NotificationView view)
    {
        super(view);
    }

    // "_c" holds the unread notification count
    public int getUnreadCount()
    {
        // Returns -1 while no count has been stored yet.
        return preferences.getInt("_c", -1);
    }

    public void setUnreadCount(int count)
    {
        preferences.putInt("_c", count);
    }

    public void fetchNotifications(String lastItemId)
    {
        view.showProgress();

        repository.setLastId(lastItemId);
        execute(repository, new NotificationCallback(this));
    }
}
