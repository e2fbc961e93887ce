/*
 * Binds SignUpVerifyActivity's pinView by id and attaches a SignUpVerifyClickListener, built from
 * this binding and the target, to the continue view, which it also keeps. A missing view or a view
 * of the wrong type makes the lookup throw when the binding is built.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;
import com.chaos.view.PinView;

import butterknife.internal.Utils;

public class SignUpVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpVerifyActivity target;

  private View continueView;

  public SignUpVerifyActivity_ViewBinding(final SignUpVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.signup_continue, "method 'signUpVerify'");
    continueView = view;
    view.setOnClickListener(new SignUpVerifyClickListener(this,target));
  }

}
