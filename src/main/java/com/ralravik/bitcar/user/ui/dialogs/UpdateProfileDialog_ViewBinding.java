/*
 * Connects an UpdateProfileDialog to its inflated layout. Each field is looked up by id with
 * ButterKnife's required-view helpers, which throw naming the field if the id is missing or the
 * type is wrong. Five views get click listeners built with this binding and the dialog. The two ID
 * previews and both delete icons are fields and click targets at once, so each is found once and
 * then cast. unbind clears target first, so a second call throws, then nulls all sixteen fields
 * and detaches every listener.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import butterknife.internal.Utils;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralravik.bitcar.user.R;

public class UpdateProfileDialog_ViewBinding implements Unbinder {
  private UpdateProfileDialog target;

  /**
   * These five views are kept only so unbind can detach their listeners; the dialog's own fields
   * are nulled separately.
   */
  private View viewPassportFront;

  private View viewPassportBack;

  private View viewSave;

  private View viewBackDelete;

  private View viewFrontDelete;

  public UpdateProfileDialog_ViewBinding(UpdateProfileDialog target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhone'", TextView.class);
    target.tvReferralWalletBalance = Utils.findRequiredViewAsType(source, R.id.referral_wallet_balance, "field 'tvReferralWalletBalance'", TextView.class);
    target.tvTopUpWalletBalance = Utils.findRequiredViewAsType(source, R.id.top_up_wallet_balance, "field 'tvTopUpWalletBalance'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivUser'", ImageView.class);
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radioGender, "field 'radioGender'", RadioGroup.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'radioOther'", RadioButton.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'etIdNumber'", EditText.class);
    target.etReferralCode = Utils.findRequiredViewAsType(source, R.id.et_referral_code, "field 'etReferralCode'", EditText.class);
    // One lookup serves both the click listener and the field. castView then checks that the view
    // is an ImageView and throws naming the field if not.
    view = Utils.findRequiredView(source, R.id.im_passport_front, "field 'imageViewPassportFront' and method 'takeFrontPassportImage'");
    target.imageViewPassportFront = Utils.castView(view, R.id.im_passport_front, "field 'imageViewPassportFront'", ImageView.class);
    viewPassportFront = view;
    view.setOnClickListener(new UpdateProfileFrontPassportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.im_passport_back, "field 'imageViewPassportBack' and method 'takeBackPassportImage'");
    target.imageViewPassportBack = Utils.castView(view, R.id.im_passport_back, "field 'imageViewPassportBack'", ImageView.class);
    viewPassportBack = view;
    view.setOnClickListener(new UpdateProfileBackPassportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_delete, "field 'imBackDelete' and method 'deleteBackImage'");
    target.imBackDelete = Utils.castView(view, R.id.back_delete, "field 'imBackDelete'", ImageView.class);
    viewBackDelete = view;
    view.setOnClickListener(new UpdateProfileDeleteBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.front_delete, "field 'imFrontDelete' and method 'deleteFrontImage'");
    target.imFrontDelete = Utils.castView(view, R.id.front_delete, "field 'imFrontDelete'", ImageView.class);
    viewFrontDelete = view;
    view.setOnClickListener(new UpdateProfileDeleteFrontClickListener(this, target));
    // viewImageUpload is bound as a field only and gets no click listener.
    target.viewImageUpload = Utils.findRequiredViewAsType(source, R.id.viewImageUpload, "field 'viewImageUpload'", ConstraintLayout.class);
    // btn_save has no field in the dialog; it is looked up only so it can get a click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new UpdateProfileSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    UpdateProfileDialog target = this.target;
    // Clearing target before nulling anything makes a repeated unbind fail at once instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPhone = null;
    target.tvReferralWalletBalance = null;
    target.tvTopUpWalletBalance = null;
    target.ivUser = null;
    target.radioGender = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioOther = null;
    target.etIdNumber = null;
    target.etReferralCode = null;
    target.imageViewPassportFront = null;
    target.imageViewPassportBack = null;
    target.imBackDelete = null;
    target.imFrontDelete = null;
    target.viewImageUpload = null;

    // Each stored view loses its listener before its field is nulled, since after nulling no
    // handle would be left to detach it.
    viewPassportFront.setOnClickListener(null);
    viewPassportFront = null;
    viewPassportBack.setOnClickListener(null);
    viewPassportBack = null;
    viewBackDelete.setOnClickListener(null);
    viewBackDelete = null;
    viewFrontDelete.setOnClickListener(null);
    viewFrontDelete = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
