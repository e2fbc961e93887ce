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

        int first = layoutManager.getChildCount();
        int last = layoutManager.getItemCount();
        int visible = layoutManager.findFirstVisibleItemPosition();

        // Sum of the first reported position and the visible child count, compared with the last
        // reported position; with 0 and 10 visible, last index 9 passes.
        int remaining = first + visible;

        if (!activity.loading && activity.hasMore) {
            if ((remaining >= last) && visible >= 0 && last >= 10) {
                activity.loadNotifications(activity.adapter.getLastNotificationId());
            }
        }
    }
}
