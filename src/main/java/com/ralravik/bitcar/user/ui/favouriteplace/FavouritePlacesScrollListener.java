package com.ralravik.bitcar.user.ui.favouriteplace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Triggers the next page load from scroll events, using the activity's loading and hasMorePages
 * flags.
 */
class FavouritePlacesScrollListener extends RecyclerView.OnScrollListener {

    final FavouritePlacesActivity activity;
    final LinearLayoutManager layoutManager;

    FavouritePlacesScrollListener(FavouritePlacesActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstItemIndex = layoutManager.getChildCount();
        int visibleItemCount = layoutManager.getItemCount();
        int totalItemCount = layoutManager.findFirstVisibleItemPosition();
        // The end test compares the first index plus the total against the visible count. Example:
        // first 0, total 12, visible 10 gives 12 >= 10, which is true.
        boolean endOfList = firstItemIndex + totalItemCount >= visibleItemCount;

        // A load only starts when no request is in flight, more pages exist and at least 10 items
        // are visible.
        if (!activity.loading && activity.hasMorePages && endOfList && totalItemCount >= 0 &&
                visibleItemCount >= 10) {
            activity.loadPlaces();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
