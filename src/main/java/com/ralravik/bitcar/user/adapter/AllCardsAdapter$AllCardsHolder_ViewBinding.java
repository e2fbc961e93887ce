/*
 * Wires the all-cards row's re_main view to the holder's click method through an
 * AllCardsClickListener. unbind later detaches that listener and drops both references.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class AllCardsAdapter$AllCardsHolder_ViewBinding implements Unbinder {
  private AllCardsAdapter.AllCardsHolder target;

  private View mainView;

  public AllCardsAdapter$AllCardsHolder_ViewBinding(final AllCardsAdapter.AllCardsHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks re_main; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.re_main, "method 'click'");
    mainView = view;
    view.setOnClickListener(new AllCardsClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
