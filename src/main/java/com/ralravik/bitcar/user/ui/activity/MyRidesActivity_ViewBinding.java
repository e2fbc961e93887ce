/*
 * Binds the ride history screen after the base bindings. It assigns the required TabLayout and
 * ViewPager to the activity's fields, where setupTabs uses them, and a missing view fails with the
 * quoted field name.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MyRidesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyRidesActivity target;

  public MyRidesActivity_ViewBinding(MyRidesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }
}
