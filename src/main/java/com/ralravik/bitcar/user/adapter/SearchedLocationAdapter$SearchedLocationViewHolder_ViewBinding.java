/*
 * Wires a searched-location row: iv_favourite is cast into the holder's ivFavourite field and its
 * debounced click calls clickFavourite with the clicked view, while a click on re_select calls
 * select. unbind clears the field and both listeners, and throws if run twice.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding implements Unbinder {
  private SearchedLocationAdapter.SearchedLocationViewHolder target;

  private View favouriteView;

  private View selectView;

  public SearchedLocationAdapter$SearchedLocationViewHolder_ViewBinding(
      final SearchedLocationAdapter.SearchedLocationViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both bindings;
    // castView then throws if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'ivFavourite' and method 'clickFavourite'");
    target.ivFavourite = Utils.castView(view, R.id.iv_favourite, "field 'ivFavourite'", AppCompatImageView.class);
    favouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so clickFavourite can change its selected state.
        target.clickFavourite(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_select, "method 'select'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.select();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is nulled before ivFavourite is cleared through it.
    SearchedLocationAdapter.SearchedLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavourite = null;

    favouriteView.setOnClickListener(null);
    favouriteView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
