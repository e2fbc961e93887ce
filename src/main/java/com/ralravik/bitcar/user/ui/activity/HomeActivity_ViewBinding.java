/*
 * Binds the home screen after the base bindings. It assigns the required DrawerLayout with id
 * drawer_layout to the activity's drawerLayout field, which openDrawer uses.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding  extends BaseActivity_ViewBinding{
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
      super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }
}
