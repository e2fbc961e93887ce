/*
 * Binds the optional back view of a BaseActivity: when the layout has it, its clicks go to a
 * BackClickListener, and unbind removes that listener and drops the target.
 */
package com.ralravik.bitcar.user.ui;

import android.view.View;

import butterknife.Unbinder;

import com.ralravik.bitcar.user.R;

public class BaseActivity_ViewBinding implements Unbinder {

  private BaseActivity target;

  private View backView;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.signup_left_back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new BackClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    final BaseActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
