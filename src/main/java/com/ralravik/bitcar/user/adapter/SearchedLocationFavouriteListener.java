/*
 * Routes a debounced tap on a searched-location row to the holder's clickFavourite and passes the
 * tapped view along. ButterKnife's DebouncingOnClickListener drops rapid repeat taps before
 * doClick runs.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchedLocationFavouriteListener extends DebouncingOnClickListener {
    final SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding binding;
    final SearchedLocationAdapter.SearchedLocationViewHolder holder;

    SearchedLocationFavouriteListener(SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding binding, SearchedLocationAdapter.SearchedLocationViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The view is handed through so that clickFavourite receives the widget that was tapped.
        holder.clickFavourite(view);
    }
}
