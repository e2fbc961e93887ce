/*
 * Click listener set up for a ChatDialog. A click that passes ButterKnife's debounce calls the
 * dialog's back method, and the stored binding is never read.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBackClickListener extends DebouncingOnClickListener {
  final ChatDialog_ViewBinding binding;

  final ChatDialog dialog;

  ChatBackClickListener(ChatDialog_ViewBinding binding, ChatDialog dialog) {
    super();
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.back();
  }
}
