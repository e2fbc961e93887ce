/*
 * Debounced click handler that BCActivity_ViewBinding attaches to BCActivity's back view; each
 * click that gets through calls the activity's back().
 */
package com.ralravik.bitcar.user.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final BCActivity activity;
    final BCActivity_ViewBinding binding;

    BackButtonClickListener(BCActivity_ViewBinding binding, BCActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
