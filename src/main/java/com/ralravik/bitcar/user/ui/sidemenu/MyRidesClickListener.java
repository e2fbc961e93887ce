/*
 * Sends debounced side-menu taps to SideMenuFragment.myRides, with repeat taps inside the base
 * class's debounce window dropped before doClick.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;

class MyRidesClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SideMenuFragment_ViewBinding binding;
  final SideMenuFragment fragment;

  MyRidesClickListener(SideMenuFragment_ViewBinding binding, SideMenuFragment target) {
    super();
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    // The fragment field is final, so every accepted click reaches the originally bound fragment.
    fragment.myRides();
  }
}
