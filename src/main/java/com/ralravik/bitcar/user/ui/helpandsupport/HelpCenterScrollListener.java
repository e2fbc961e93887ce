/*
 * Runs on every scroll and asks the activity for the page after the adapter's last item id once
 * the end of the list is in view.
 */
package com.ralravik.bitcar.user.ui.helpandsupport;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Requests the next page of articles once the end of the list is reached.
 */
class HelpCenterScrollListener extends RecyclerView.OnScrollListener {
  private final HelpCenterActivity activity;
  private final LinearLayoutManager layoutManager;

  HelpCenterScrollListener(HelpCenterActivity activity, LinearLayoutManager layoutManager) {
    this.activity = activity;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int total = layoutManager.getItemCount();
    // Example: with 20 items, first visible 14 and 6 children, 14 + 6 >= 20, so a request goes
    // out; an empty list never pages.
    if (!activity.loading && activity.hasMore && total > 0
        && layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= total) {
      activity.loadArticles(activity.adapter.getLastItemId());
    }
  }
}
