/*
 * Shows a paged list of notifications. onCreate binds the views and builds the recycler, which at
 * once asks the presenter for the first page; the scroll listener then asks for further pages
 * using the adapter's last notification id. The loading and hasMore fields are shared with that
 * listener: loadNotifications sets loading, showNotifications or showError clears it, and each
 * successful response sets hasMore. Tapping a row marks it read in Realm once, lowers the stored
 * unread count, opens the detail screen and logs an analytics event.
 */
package com.ralravik.bitcar.user.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.NotificationAdapter;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.notification.NotificationItem;
import com.ralravik.bitcar.user.notification.NotificationListResponse;
import com.ralravik.bitcar.user.notification.StringValue;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.callbacks.NotificationListener;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.ui.activity.NotificationDetailActivity;

public class NotificationActivity extends BCActivity<NotificationView, NotificationPresenter>
    implements NotificationListener, NotificationView

{

    RecyclerView recyclerView;


    /**
     * Shared with the scroll listener, which reads the last notification id from it to request the
     * next page.
     */
    NotificationAdapter adapter;
    /**
     * True from a request until a response or error arrives; the scroll listener asks for nothing
     * while it is set, so only one page is in flight at a time.
     */
    boolean loading = false;
    /**
     * Starts true so that the first scroll to the end can load more; each successful response then
     * replaces it, and once it is false the listener stops requesting pages.
     */
    boolean hasMore = true;


    /**
     * The recycler and the first page load are set up from setupViews, so the list
     * exists before any scroll callback or response can reach it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        bindViews();
        setupViews();

        CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.notificationsScreen);

    }

    public void setupViews()
    {
        ((TextView)findViewById(R.id.cards_all)).setText(R.string.notifications);
        initRecyclerView();
    }

    public void initRecyclerView()
    {

        // The same layout manager goes to the scroll listener, which reads the child count and
        // positions from it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.rc_notification);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new NotificationAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));

        // A null last id asks for the first page.
        loadNotifications(null);
    }


    @Override
    protected NotificationPresenter createPresenter()
    {
        presenter = new NotificationPresenter(this);
        // The application's injector receives the presenter before it is returned, since
        // fetchNotifications and the unread count need its repository and preferences.
        CarApplication.getInstance().getPresenterInjector().injectNotification(presenter);
        return presenter;
    }


    @Override
    public void onIndexSelected(int position)
    {
        NotificationItem item = adapter.getNotification(position);
        if(item != null && item.getNotification() != null && !TextUtils.isEmpty(item.getNotification().getId()))
        {
            String id = item.getNotification().getId();
            // A stored StringValue holding this id marks the notification as read, so only the
            // first tap on an unread item saves one, lowers the count (3 becomes 2) and redraws
            // that row.
            StringValue readStatus = (StringValue) RealmManager.getInstance().findFirstWhere(StringValue.class, "value", id);
            if(readStatus == null)
            {
                RealmManager.getInstance().saveItem(new StringValue(id));
                presenter.setUnreadCount(presenter.getUnreadCount() - 1);
                adapter.notifyItemChanged(position);
            }

            Intent intent = new Intent(this, NotificationDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("title", item.getNotification().getTitle());
            intent.putExtra("id", id);
            startActivity(intent);

            Bundle params = new Bundle();
            params.putString("item_id", id);
            CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.selectNotificationItemKey, params);
        }


    }

    @Override
    public void showNotifications(NotificationListResponse response)
    {
        // This is cleared before the success check, so a response with success false also ends
        // loading while hasMore keeps its old value.
        loading = false;
        if(response.getSuccess())
        {
            hasMore = response.getLoadMore();
            adapter.appendNotifications(response.getData());
        }

    }

    @Override
    public void showError(ApiError error)
    {
        // A failed page clears the loading flag, so scrolling can ask again.
        loading = false;
        super.showError(error);
    }

    final void loadNotifications(String lastItemId)
    {
        // This is set before the fetch so that scroll callbacks arriving in the meantime do not
        // request the same page again.
        loading = true;
        presenter.fetchNotifications(lastItemId);
    }
}
