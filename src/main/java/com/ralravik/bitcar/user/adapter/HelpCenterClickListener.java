/*
 * On a tap, looks up the article at the holder's current adapter position and passes it to the
 * adapter's CardActionListener with an empty action string.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

class HelpCenterClickListener implements View.OnClickListener {
    final HelpCenterAdapter.HelpCenterViewHolder holder;
    final HelpCenterAdapter adapter;

    HelpCenterClickListener(HelpCenterAdapter.HelpCenterViewHolder holder, HelpCenterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onCardAction(this.adapter.items.get(this.holder.getAdapterPosition()), "");
    }
}
