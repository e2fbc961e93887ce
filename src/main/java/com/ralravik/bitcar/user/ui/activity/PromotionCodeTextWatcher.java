/*
 * Reacts only once an edit is done: beforeTextChanged and onTextChanged do nothing, and
 * afterTextChanged passes the field's Editable to the activity.
 */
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Calls onPromotionCodeChance with the live field text; an edit made to that text there
        // brings this method back again.
        activity.onPromotionCodeChance(editable);
    }
}
