/*
 * Forwards a debounced tap on the side menu's rating row to SideMenuFragment.onRatingApp; the
 * binding reference is stored here but not read.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SideMenuRatingListener extends DebouncingOnClickListener {

    final SideMenuFragment_ViewBinding binding;
    final SideMenuFragment fragment;

    SideMenuRatingListener(SideMenuFragment_ViewBinding binding, SideMenuFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRatingApp();
    }

}
