package com.ralravik.bitcar.user.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Pages transactions into the referral wallet list as the user scrolls.
 */
class ReferalWalletScrollListener extends RecyclerView.OnScrollListener {

  final ReferalWalletActivity activity;
  
  final LinearLayoutManager layoutManager;

  ReferalWalletScrollListener(ReferalWalletActivity targets,
      LinearLayoutManager manager) {
    this.activity = targets;
    this.layoutManager = manager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView paramRecyclerView,int newState) {
    super.onScrollStateChanged(paramRecyclerView,newState);
  }

  // Loads the next page once the end of the loaded list comes into view
  @Override
  public void onScrolled(RecyclerView paramRecyclerView, int paramInt1, int paramInt2) {
    super.onScrolled(paramRecyclerView,paramInt1,paramInt2);
    int visibleItemCount = this.layoutManager.getChildCount();
    int totalItemCount = this.layoutManager.getItemCount();
    int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
    // Loads only when no request is in flight, more pages remain, the last item is visible and at
    // least 10 items are present. Lists shorter than 10 never load another page.
    if ((!this.activity.loading)
        && (this.activity.hasMore) && (visibleItemCount + firstVisibleItem >= totalItemCount)
        && (firstVisibleItem >= 0) && (totalItemCount >= 10)) { this.activity.loadTransactions(); }
  }

}
