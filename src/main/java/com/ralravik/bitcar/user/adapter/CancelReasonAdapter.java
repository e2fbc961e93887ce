/*
 * Shows a list of cancel reasons, each row displaying the name of a PlacePayload, and reports taps
 * back by row position. The adapter owns its own item list, filled by setItems. When RecyclerView
 * creates a row, its content layout is wired to a CancelReasonClickListener; binding then writes
 * the name. The listener receives only the position, so callers use getItem to turn it back into
 * an entry.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    /**
     * Filled only through setItems, and empty until then, so no rows show before the first call.
     */
    private List<PlacePayload> items = new ArrayList<>();
    private CancelReasonListener listener;

    public interface CancelReasonListener {
        void onReasonSelected(int position);
    }

    static class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout contentLayout;
        private TextView reasonText;

        private CancelReasonViewHolder(View itemView, CancelReasonListener listener) {
            super(itemView);
            this.contentLayout = itemView.findViewById(R.id.rlContent);
            this.reasonText = itemView.findViewById(R.id.tvNameCancelReason);
            this.contentLayout.setOnClickListener(new CancelReasonClickListener(this, listener));
        }

        void bind(PlacePayload place) {
            this.reasonText.setText(place.getName());
        }
    }

    public CancelReasonAdapter(CancelReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CancelReasonViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    public void setItems(List<PlacePayload> items) {
        this.items.clear();
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show until setItems runs again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public PlacePayload getItem(int position) {
        // Stale positions such as -1, which RecyclerView reports for a row no longer in the
        // adapter, give null instead of throwing.
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CancelReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CancelReasonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reason, parent, false), this.listener);
    }
}
