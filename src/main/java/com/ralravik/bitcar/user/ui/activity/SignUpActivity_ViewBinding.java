/*
 * Wires SignUpActivity's views: it assigns the activity's eleven input and layout fields, then
 * attaches click listeners to three views and keeps those views in fields of its own.
 * findRequiredViewAsType throws when a view is absent or has the wrong type, and the message names
 * the description string. A layout that drops one of these ids therefore fails as soon as the
 * binding is built.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpActivity target;

  private View signUpView;

  private View alreadyIdView;

  private View facebookView;

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The id passed here decides which view each field gets, independently of the field's name,
    // and the cast follows the class argument.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.snackbar_action, "field 'spinnerGender'", Spinner.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.signup_arrow, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.signup_continue, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.signin_header, "field 'etEmail'", EditText.class);
    target.etSignUpId = Utils.findRequiredViewAsType(source, R.id.signup_city, "field 'etSignUpId'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.signup_ll_bottom, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.signin_blank_left, "field 'etCity'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.signup_ll_number, "field 'etReferralCode'", EditText.class);
    target.spinnerProvince = Utils.findRequiredViewAsType(source, R.id.snackbar_text, "field 'spinnerProvince'", Spinner.class);
    target.flProvince = Utils.findRequiredViewAsType(source, R.id.flProvince, "field 'flProvince'", FrameLayout.class);
    // Each listener is built from this binding and the target, and the clicked view is also kept
    // in a field of this binding.
    view = Utils.findRequiredView(source, R.id.signup_left_back, "method 'signUp'");
    signUpView = view;
    view.setOnClickListener(new SignUpClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.signup_next, "method 'allreadyId'");
    alreadyIdView = view;
    view.setOnClickListener(new SignUpAlreadyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.li_done, "method 'loginWithFacebook'");
    facebookView = view;
    view.setOnClickListener(new SignUpFacebookClickListener(this,target));
  }

}
