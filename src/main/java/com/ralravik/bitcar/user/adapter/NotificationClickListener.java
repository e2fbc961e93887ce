/*
 * Reports a tap on a notification row to the listener stored in its holder, passing the holder's
 * current adapter position.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter.NotificationViewHolder holder;

    NotificationClickListener(NotificationAdapter.NotificationViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.listener.onIndexSelected(this.holder.getAdapterPosition());
    }
}
