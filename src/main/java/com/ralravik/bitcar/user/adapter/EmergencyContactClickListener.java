/*
 * Turns a tap on an emergency-contact row into onContactClick with the holder's current adapter
 * position; the adapter's listener is read on each tap and skipped when null.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

class EmergencyContactClickListener implements View.OnClickListener {
    final EmergencyContactAdapter adapter;
    final EmergencyContactAdapter.EmergencyContactViewHolder holder;

    EmergencyContactClickListener(EmergencyContactAdapter adapter, EmergencyContactAdapter.EmergencyContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onContactClick(this.holder.getAdapterPosition());
        }
    }
}
