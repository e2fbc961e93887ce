package com.ralravik.bitcar.user.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of completed trips once the list is scrolled to its end.
 */
class RideCompletedScrollListener extends RecyclerView.OnScrollListener {
    final RideCompletedFragment fragment;
    final LinearLayoutManager layoutManager;

    RideCompletedScrollListener(RideCompletedFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();

        // Skips while a load is in flight, which prevents duplicate page requests during continued
        // scrolling.
        if (!fragment.loading && fragment.hasMorePages) {
            // True when the last visible item reaches the end; for example 7 + 3 >= 10.
            if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                // Lists shorter than 10 items never page, treating them as a single complete page.
                if (firstVisibleItemPosition >= 0 && totalItemCount >= 10) {
                    fragment.loadTrips(fragment.tripAdapter.getLastRideId());
                }
            }
        }
    }
}
