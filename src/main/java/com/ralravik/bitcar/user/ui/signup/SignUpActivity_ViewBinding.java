/*
 * Binds the sign-up layout's views into the activity's fields and wires three click targets to
 * debounced listeners that call signUp, allreadyId and loginWithFacebook. Each lookup is required,
 * so a missing view or one of the wrong type fails here during construction rather than at first
 * use; the string argument names the field or method in that failure. The three clickable views
 * are kept in fields next to the target.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding extends BCActivity_ViewBinding {
  private SignUpActivity target;

  private View signUpNextView;

  private View loginLinkView;

  private View facebookLoginView;

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerGender'", Spinner.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.signup_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.signup_last_name, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'etEmail'", EditText.class);
    target.etSignUpId = Utils.findRequiredViewAsType(source, R.id.signup_id, "field 'etSignUpId'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.signup_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.signup_city, "field 'etCity'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.signup_referral_code, "field 'etReferralCode'", EditText.class);
    // spinnerProvince and its container flProvince are switched against etProvince by
    // onCountryChanged.
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.spinnerProvince, "field 'spinnerProvince'", Spinner.class);
    target.flProvince = Utils.findRequiredViewAsType(source, R.id.flProvince, "field 'flProvince'", FrameLayout.class);
    // Each listener gets the binding and the target and, when clicked, forwards to one method on
    // the target.
    view = Utils.findRequiredView(source, R.id.signup_next, "method 'signUp'");
    signUpNextView = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.signup_to_login, "method 'allreadyId'");
    loginLinkView = view;
    view.setOnClickListener(new AlreadyIdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_number, "method 'loginWithFacebook'");
    facebookLoginView = view;
    view.setOnClickListener(new FacebookLoginClickListener(this, target));
  }
}
