/*
 * Routes a debounced tap on a searched-location row to the holder's select method. Both references
 * are final and set once, so each listener serves the one holder it was built with.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchedLocationSelectListener extends DebouncingOnClickListener {
    final SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding binding;
    final SearchedLocationAdapter.SearchedLocationViewHolder holder;

    SearchedLocationSelectListener(SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding binding, SearchedLocationAdapter.SearchedLocationViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is not passed on, because select takes no arguments.
        holder.select();
    }
}
