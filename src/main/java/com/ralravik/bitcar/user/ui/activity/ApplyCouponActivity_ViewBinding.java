/*
 * Connects ApplyCouponActivity's layout to its fields and handlers. It looks up the message label
 * and the code field, assigns them to the activity and attaches a text watcher to the field. It
 * then sets debounced click listeners on the cancel and continue views, which lead to cancel and
 * continueCode. Each lookup is required, so a layout without one of these ids makes building the
 * binding fail. The found views and the watcher are held in fields of the binding.
 */
package com.ralravik.bitcar.user.ui.activity;

import butterknife.internal.Utils;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class ApplyCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyCouponActivity target;

  private View codeView;

  private TextWatcher codeTextWatcher;

  private View cancelView;

  private View continueView;

  public ApplyCouponActivity_ViewBinding(final ApplyCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvResponseMessage = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code_invalid, "field 'mTvResponseMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onPromotionCodeChance'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    codeView = view;
    codeTextWatcher = new PromotionCodeTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new ApplyCouponCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'continueCode'");
    continueView = view;
    view.setOnClickListener(new ApplyCouponContinueListener(this, target));
  }

}
