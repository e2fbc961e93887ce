/*
 * Debounced click handler that starts the fragment's Facebook login on tap; its binding reference
 * is not used by doClick.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SocialLoginClickAction extends DebouncingOnClickListener {
    final SocialLoginFragment fragment;
    final SocialLoginFragment_ViewBinding binding;

    SocialLoginClickAction(SocialLoginFragment_ViewBinding binding, SocialLoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the base class, so one login flow starts per burst.
        fragment.socialLogin();
    }
}
