/*
 * Binds ProfileActivity's view fields from the inflated layout. Each required view is looked up by
 * id in source and cast to its field's type. The link, phone and save views also get click
 * listeners built with this binding and the activity; their description strings name linkFB,
 * loginWithFacebook and onSaveUserProfile as the handlers. Those three views are kept in fields of
 * this binding.
 */
package com.ralravik.bitcar.user.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProfileActivity target;

  private View linkFbView;

  private View phoneView;

  private View saveView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // The base binding is done first, so views bound by BaseActivity_ViewBinding are in place
    // before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is not in the layout, findRequiredView throws, and the description string goes
    // into the error message to name the field and method.
    view = Utils.findRequiredView(source, R.id.link_fb, "field 'fbLinkAccount' and method 'linkFB'");
    // castView checks that the view is a TextView, and the description identifies the field if the
    // cast fails.
    target.fbLinkAccount = Utils.castView(view, R.id.link_fb, "field 'fbLinkAccount'", TextView.class);
    linkFbView = view;
    linkFbView.setOnClickListener(new ProfileLinkFbListener(this, target));
    target.contentView = Utils.findRequiredView(source, R.id.re_main, "field 'contentView'");
    // findRequiredViewAsType finds and casts a view in one step, for fields that have no click handler.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'loginWithFacebook'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    phoneView.setOnClickListener(new ProfileLoginFbListener(this, target));
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveUserProfile'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    saveView = view;
    saveView.setOnClickListener(new ProfileSaveListener(this, target));
  }
}
