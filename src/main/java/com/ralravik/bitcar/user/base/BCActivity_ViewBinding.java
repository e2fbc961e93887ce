/*
 * ButterKnife binding for BCActivity. The constructor looks up the back view and, if the layout
 * has one, attaches a debouncing listener that calls back(). unbind detaches that listener and
 * throws if it is called a second time.
 */
package com.ralravik.bitcar.user.base;

import android.view.View;

import butterknife.Unbinder;

import com.ralravik.bitcar.user.R;

public class BCActivity_ViewBinding implements Unbinder {
  private BCActivity target;

  private View backButton;

  public BCActivity_ViewBinding(BCActivity target, View source) {
    this.target = target;

    View view = source.findViewById(R.id.signup_left_back);
    if (view != null) {
      backButton = view;
      view.setOnClickListener(new BackButtonClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    if (backButton != null) {
      backButton.setOnClickListener(null);
      backButton = null;
    }
  }
}
