/*
 * Binds the notification screen after the base bindings. It assigns the required view with id
 * webview to the activity's webView field, and a missing view fails with the quoted field name.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class NotificationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }
}
