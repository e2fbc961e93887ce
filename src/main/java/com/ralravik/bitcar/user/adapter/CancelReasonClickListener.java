/*
 * Forwards a tap on a cancel-reason row to the listener with the holder's current adapter
 * position, read at click time so it stays right after the list changes.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

class CancelReasonClickListener implements View.OnClickListener {
    final CancelReasonAdapter.CancelReasonViewHolder holder;
    final CancelReasonAdapter.CancelReasonListener listener;

    CancelReasonClickListener(CancelReasonAdapter.CancelReasonViewHolder holder, CancelReasonAdapter.CancelReasonListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onReasonSelected(this.holder.getAdapterPosition());
    }
}
