/*
 * Forwards a tap on its view to HomeFragment.profileClick. DebouncingOnClickListener drops repeat
 * taps that arrive close together.
 */
package com.ralravik.bitcar.user.ui.home;

import android.view.View;

class ProfileClick extends butterknife.internal.DebouncingOnClickListener {

  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  ProfileClick(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.profileClick();
  }
}
