/*
 * Click listener set up for a ChatDialog. A click that passes ButterKnife's debounce passes its
 * view to the dialog's sendClick, and the stored binding is never read.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatSendClickListener extends DebouncingOnClickListener {
  final ChatDialog_ViewBinding binding;

  final ChatDialog dialog;

  ChatSendClickListener(ChatDialog_ViewBinding binding, ChatDialog dialog) {
    super();
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.sendClick(view);
  }
}
