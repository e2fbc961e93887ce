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
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
        // The end test compares the first visible index plus the rows on screen against the total.
        // Example: first 4, visible 6, total 10 gives 10 >= 10, which is true.
        boolean endOfList = firstItemIndex + visibleItemCount >= totalItemCount;

        // A load only starts when no request is in flight, more pages exist and the list holds at
        // least one full page of 10 items.
        if (!activity.loading && activity.hasMorePages && endOfList && firstItemIndex >= 0 &&
                totalItemCount >= 10) {
            activity.loadPlaces();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
