/*
 * Shows emergency contacts, each row with a name and phone number, and keeps its own list that
 * callers replace, insert into or remove from by position. Each change fires the matching
 * RecyclerView notification so rows animate and rebind. A tap on a row's main layout reaches the
 * listener's onContactClick through EmergencyContactClickListener. removeContact reports the
 * removed entry through onContactRemoved with its position, the same pair insertContact takes.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.items.DeleteContactResponse;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter<EmergencyContactAdapter.EmergencyContactViewHolder> {
    private List<DeleteContactResponse> contacts = new ArrayList<>();
    /**
     * Package-private so EmergencyContactClickListener can reach it; when null, taps and removals
     * notify no one.
     */
    EmergencyContactListener listener;

    public interface EmergencyContactListener {
        void onContactClick(int position);

        void onContactRemoved(int position, DeleteContactResponse contact);
    }

    static class EmergencyContactViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private TextView nameText;
        private TextView numberText;

        EmergencyContactViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.rlMain);
            this.nameText = itemView.findViewById(R.id.contact_name);
            this.numberText = itemView.findViewById(R.id.contact_number);
        }

        void bind(DeleteContactResponse contact) {
            this.nameText.setText(contact.getName());
            this.numberText.setText(contact.getPhoneNumber());
        }
    }

    public EmergencyContactAdapter(EmergencyContactListener listener) {
        this.listener = listener;
    }

    public void insertContact(int position, DeleteContactResponse contact) {
        this.contacts.add(position, contact);
        notifyItemInserted(position);
        // Rebinds the rows from the insert point on, since each of them now sits one position
        // further down.
        notifyItemRangeChanged(position, this.contacts.size());
    }

    @Override
    public void onBindViewHolder(EmergencyContactViewHolder holder, int position) {
        holder.bind(this.contacts.get(position));
    }

    public void setContacts(List<DeleteContactResponse> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public DeleteContactResponse getContact(int position) {
        // Out-of-range positions, including -1 for a row already gone, give null instead of
        // throwing.
        return position >= 0 && position < getItemCount() ? this.contacts.get(position) : null;
    }

    public void removeContact(int position) {
        if (position >= 0 && position < getItemCount()) {
            DeleteContactResponse contact = this.contacts.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one move up by one, so they are rebound too.
            notifyItemRangeChanged(position, this.contacts.size());
            if (this.listener != null) {
                // The listener gets the old position and the removed contact; for example removing
                // position 2 of five contacts leaves four and reports 2.
                this.listener.onContactRemoved(position, contact);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public EmergencyContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmergencyContactViewHolder holder = new EmergencyContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emergency_contact, parent, false));
        holder.container.setOnClickListener(new EmergencyContactClickListener(this, holder));
        return holder;
    }
}
