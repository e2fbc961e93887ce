package com.ralravik.bitcar.user.ui.notification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final NotificationActivity activity;

    LoadMoreScrollListener(NotificationActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Requests the next page once the end of a list of at least 10 items is reached.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // The end is reached when the first visible position plus the visible child count covers
        // the item count; with the first at 0 and 10 visible, a list of 10 passes.
        int visibleEnd = visibleItemCount + firstVisibleItem;

        if (!activity.loading && activity.hasMore) {
            if ((visibleEnd >= totalItemCount) && firstVisibleItem >= 0 && totalItemCount >= 10) {
                activity.loadNotifications(activity.adapter.getLastNotificationId());
            }
        }
    }
}
