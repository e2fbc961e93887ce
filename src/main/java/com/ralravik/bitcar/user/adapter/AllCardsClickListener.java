/*
 * Forwards a debounced click on an all-cards row to the holder's click method, keeping the binding
 * that created it alongside the holder.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCardsClickListener extends DebouncingOnClickListener {
  final AllCardsAdapter$AllCardsHolder_ViewBinding binding;

  final AllCardsAdapter.AllCardsHolder target;

  AllCardsClickListener(AllCardsAdapter$AllCardsHolder_ViewBinding binding,
      final AllCardsAdapter.AllCardsHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.click();
  }
}
