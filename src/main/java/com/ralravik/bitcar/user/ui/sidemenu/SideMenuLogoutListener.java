/*
 * Forwards a debounced tap on the side menu's logout row to SideMenuFragment.logout; the binding
 * reference is stored here but not read.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SideMenuLogoutListener extends DebouncingOnClickListener {

    final SideMenuFragment_ViewBinding binding;
    final SideMenuFragment fragment;

    SideMenuLogoutListener(SideMenuFragment_ViewBinding binding, SideMenuFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.logout();
    }

}
