/*
 * Binds the sign-in layout's views to SignInActivity fields and attaches debounced click listeners
 * that call its sign-up, Google and phone sign-in methods.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BCActivity_ViewBinding {
  private SignInActivity target;

  private View signInButtonView;

  private View signUpView;

  private View signInPhoneView;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than on tap.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'signUpGoogleAccount'");
    target.signInButton = view;
    signInButtonView = view;
    // The same view is both stored in a field and given a listener that starts Google sign-in.
    view.setOnClickListener(new SignUpGoogleClickListener(this, target));
    // Looks up the version label and casts it to TextView, failing at bind time if the id is
    // missing or of another type.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signin_to_signup, "method 'signUp'");
    signUpView = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    // The phone sign-in label starts the Account Kit flow through signIn.
    view = Utils.findRequiredView(source, R.id.tv_signin_phone, "method 'signIn'");
    signInPhoneView = view;
    view.setOnClickListener(new SignInClickListener(this, target));
  }
}
