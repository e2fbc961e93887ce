/*
 * Wires the help article screen after the base bindings run. It assigns the required WebView with
 * id help_center_details_first_msg to the activity's webView field, and a missing view fails with
 * the quoted field name.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class HelpCenterDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpCenterDetailsActivity target;

  public HelpCenterDetailsActivity_ViewBinding(HelpCenterDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.help_center_details_first_msg, "field 'webView'", WebView.class);
  }
}
