package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;

class ProfileClickListener extends butterknife.a.b_2 {
  final SideMenuFragment_ViewBinding binding;
  final SideMenuFragment fragment;

  ProfileClickListener(SideMenuFragment_ViewBinding binding, SideMenuFragment target) {
    super();
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void a(View view) {
    fragment.profile();
  }
}
