/*
 * Turns a left or right swipe on a contact row into a removal from the adapter, with
 * drag-to-reorder turned off.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.ralravik.bitcar.user.adapter.EmergencyContactAdapter;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

  private EmergencyContactAdapter adapter;

  public SwipeToDeleteCallback(EmergencyContactAdapter adapter) {
    // Drag flags of 0 turn off moving, while both horizontal directions turn on swiping.
    super(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
    this.adapter = adapter;
  }

  @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row is being
    // updated; that value is passed to removeContact unchanged.
    int position = viewHolder.getAdapterPosition();
    adapter.removeContact(position);
  }
}
