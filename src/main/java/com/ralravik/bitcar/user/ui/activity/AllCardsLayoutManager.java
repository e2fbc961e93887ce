/*
 * Lays items out as a LinearLayoutManager built from the given context, while reporting that
 * vertical scrolling is not possible. A RecyclerView using it will not scroll its items itself.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A linear layout manager that never scrolls vertically.
 */
class AllCardsLayoutManager extends LinearLayoutManager {
  final AllCardsActivity activity;
  
  AllCardsLayoutManager(AllCardsActivity activity, Context context) {
    super(context);
      this.activity = activity;
  }
  
  @Override
  public boolean canScrollVertically() { return false; }
}
