/*
 * On a tap, reports the ride at the holder's current position to the adapter's CardActionListener
 * with an empty action string. It then opens RideDetailActivity for that ride, passing the ride id
 * in the "id" extra. The activity is started from the row view's context, so no separate context
 * has to be held.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Intent;
import android.view.View;

import com.ralravik.bitcar.user.ui.activity.RideDetailActivity;

class RideDetailClickListener implements View.OnClickListener {
    final MyRidesAdapter.MyRidesViewHolder holder;
    final MyRidesAdapter adapter;
    final View itemView;

    RideDetailClickListener(MyRidesAdapter.MyRidesViewHolder holder, MyRidesAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCardAction(this.adapter.rides.get(this.holder.getAdapterPosition()), "");
        Intent intent = new Intent(this.itemView.getContext(), RideDetailActivity.class);
        intent.putExtra("id", this.adapter.rides.get(this.holder.getAdapterPosition()).getId());
        // An existing detail screen is reused rather than stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.itemView.getContext().startActivity(intent);
    }
}
