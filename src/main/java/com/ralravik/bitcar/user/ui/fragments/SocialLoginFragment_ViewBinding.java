/*
 * Binder that attaches a debounced click handler to the Facebook login row, routing taps to
 * socialLogin, and removes it on unbind.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class SocialLoginFragment_ViewBinding implements Unbinder {
    private SocialLoginFragment target;

    /**
     * Kept so unbind can detach the listener after target is cleared.
     */
    private View loginFacebookView;

    public SocialLoginFragment_ViewBinding(SocialLoginFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming the socialLogin method in the message.
        view = Utils.findRequiredView(source, R.id.login_ll_facebook, "method 'socialLogin'");
        loginFacebookView = view;
        view.setOnClickListener(new SocialLoginClickAction(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the handler's references to the fragment and this binder.
        loginFacebookView.setOnClickListener(null);
        loginFacebookView = null;
    }
}
