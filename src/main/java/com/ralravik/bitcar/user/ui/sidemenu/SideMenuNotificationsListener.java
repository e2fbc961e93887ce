/*
 * Forwards a debounced tap on the side menu's notification container to
 * SideMenuFragment.notifications; the binding reference is stored here but not read.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SideMenuNotificationsListener extends DebouncingOnClickListener {

    final SideMenuFragment_ViewBinding binding;
    final SideMenuFragment fragment;

    SideMenuNotificationsListener(SideMenuFragment_ViewBinding binding, SideMenuFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.notifications();
    }

}
