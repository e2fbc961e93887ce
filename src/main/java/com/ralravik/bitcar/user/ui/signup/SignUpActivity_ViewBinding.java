package com.ralravik.bitcar.user.ui.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

import butterknife.a.c_2;

/**
 * Binds the layout's views into the activity fields and wires the three click targets.
 */
public class SignUpActivity_ViewBinding extends BCActivity_ViewBinding {
  private SignUpActivity target;

  private View signUpNextView;

  private View loginLinkView;

  private View facebookLoginView;

  /**
   * Every id must exist in the layout; a missing one fails here when the screen opens.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = c_2.b(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.spinnerGender = c_2.b(source, R.id.spinner, "field 'spinnerGender'", Spinner.class);
    target.etFirstName = c_2.b(source, R.id.signup_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = c_2.b(source, R.id.signup_last_name, "field 'etLastName'", EditText.class);
    target.etEmail = c_2.b(source, R.id.signup_email, "field 'etEmail'", EditText.class);
    target.etSignUpId = c_2.b(source, R.id.signup_id, "field 'etSignUpId'", EditText.class);
    target.etProvince = c_2.b(source, R.id.signup_province, "field 'etProvince'", EditText.class);
    target.etCity = c_2.b(source, R.id.signup_city, "field 'etCity'", EditText.class);
    target.etReferralCode = c_2.b(source, R.id.signup_referral_code, "field 'etReferralCode'", EditText.class);
    target.spinnerProvince = c_2.b(source, R.id.spinnerProvince, "field 'spinnerProvince'", Spinner.class);
    target.flProvince = c_2.b(source, R.id.flProvince, "field 'flProvince'", FrameLayout.class);
    // The view is kept in a field so it stays reachable after construction.
    view = c_2.a(source, R.id.signup_next, "method 'signUp'");
    signUpNextView = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    view = c_2.a(source, R.id.signup_to_login, "method 'allreadyId'");
    loginLinkView = view;
    view.setOnClickListener(new AlreadyIdClickListener(this, target));
    view = c_2.a(source, R.id.li_number, "method 'loginWithFacebook'");
    facebookLoginView = view;
    view.setOnClickListener(new FacebookLoginClickListener(this, target));
  }
}
