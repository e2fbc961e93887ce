/*
 * Finds the required top_up_succeed view, keeps it, and attaches a TopUpSucceedClickListener built
 * from this binding and the target. A missing view makes the lookup throw when the binding is
 * built.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TopUpSucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopUpSucceedActivity target;

  private View succeedView;

  public TopUpSucceedActivity_ViewBinding(final TopUpSucceedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_up_succeed, "method 'succedTopUp'");
    succeedView = view;
    view.setOnClickListener(new TopUpSucceedClickListener(this,target));
  }

}
