package com.ralravik.bitcar.user.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends every edit of the coupon code to ApplyCouponActivity.onPromotionCodeChance.
 */
class PromotionCodeTextWatcher implements TextWatcher {
    final ApplyCouponActivity_ViewBinding binding;
    final ApplyCouponActivity activity;

    PromotionCodeTextWatcher(ApplyCouponActivity_ViewBinding binding, ApplyCouponActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.onPromotionCodeChance(editable);
    }
}
