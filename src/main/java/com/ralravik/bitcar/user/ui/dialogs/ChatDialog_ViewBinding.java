/*
 * Connects a ChatDialog to its inflated chat layout: the constructor assigns the recycler and
 * message fields from required views and routes debounced clicks on send, call and back to
 * sendClick, call and back. unbind() must run at most once; it detaches the three click listeners
 * and drops its own references.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class ChatDialog_ViewBinding implements Unbinder {
  private ChatDialog target;

  private View viewSend;

  private View viewCall;

  private View viewBack;

  @UiThread
  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    // These assignments run inside ButterKnife.bind, which is why ChatDialog can use recyclerView
    // and etMessage right after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'sendClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on so sendClick can take its window token to hide the
        // keyboard.
        target.sendClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'call'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the binding was already cleared, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}
