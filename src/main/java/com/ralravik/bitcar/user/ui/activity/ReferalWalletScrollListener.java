/*
 * Pages ReferalWalletActivity's transaction list. On each scroll it checks, through the layout
 * manager it was given, whether the end of the loaded rows is on screen. If so, it asks the
 * activity to load more, depending on the activity's loading and hasMore flags.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ReferalWalletScrollListener extends RecyclerView.OnScrollListener {

  final ReferalWalletActivity activity;
  
  final LinearLayoutManager layoutManager;

  ReferalWalletScrollListener(ReferalWalletActivity activity,
      LinearLayoutManager manager) {
    this.activity = activity;
    this.layoutManager = manager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView,int newState) {
    super.onScrollStateChanged(recyclerView,newState);
  }

  // Loads the next page once the end of the loaded list comes into view
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView,dx,dy);
    int visibleItemCount = this.layoutManager.getChildCount();
    int totalItemCount = this.layoutManager.getItemCount();
    int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
    // Example: 5 visible rows starting at position 20 out of 25 gives 25 >= 25, so it loads. A
    // firstVisible of -1 means nothing is laid out. With fewer than 10 items, no load is
    // triggered.
    if ((!this.activity.loading)
        && (this.activity.hasMore) && (visibleItemCount + firstVisibleItem >= totalItemCount)
        && (firstVisibleItem >= 0) && (totalItemCount >= 10)) { this.activity.loadTransactions(); }
  }

}
