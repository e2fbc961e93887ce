/*
 * Pages in older chat messages while the user scrolls. When the end of the list comes into view,
 * it asks the dialog to load more, passing the adapter's last message id as the cursor. The
 * dialog's loading and hasMore fields are shared with ChatDialog and stop duplicate or needless
 * requests.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
  final ChatDialog dialog;

  final LinearLayoutManager layoutManager;

  ChatScrollListener(ChatDialog dialog, LinearLayoutManager layoutManager) {
    super();
    this.dialog = dialog;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Loads more data.
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    if (!dialog.loading && dialog.hasMore) {
      // Example: 10 items, first visible 4 and 6 visible gives 4 + 6 >= 10, so a page loads.
      // firstVisibleItem is -1 when nothing is shown, and lists under 10 items never page.
      if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 10) {
        dialog.loadMessages(dialog.adapter.getLastMessageId());
      }
    }
  }
}
