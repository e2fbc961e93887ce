/*
 * Shows a growing list of Invitation entries, each with the invitee and a formatted date. Items
 * start empty and are only appended through addItems, which redraws the whole list. The
 * CardActionListener passed to the constructor is accepted but not stored.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.invitation.Invitation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReferralListAdapter extends RecyclerView.Adapter<ReferralListAdapter.ReferralListViewHolder>{

    private List<Invitation> items;
    private Context context;

    public ReferralListAdapter(Context context, CardActionListener listener){
        items = new ArrayList<>();
        this.context = context;
    }
    @Override
    public ReferralListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralListViewHolder(LayoutInflater.from(context).inflate(R.layout.referral_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReferralListViewHolder holder, int position) {
        Invitation item = items.get(position);

        // A null entry returns early and sets neither text view.
        if (item == null){
            return;
        }

        // A null invitee or date leaves that view's current text as it is.
        if (item.getInvitee() != null){
            holder.tvInvitee.setText(item.getInvitee());
        }

        if (item.getDate() != null){
            // Gives a two-digit day, the full month name, a four-digit year, then 24-hour
            // HH:mm:ss. Locale.ENGLISH keeps month names in English whatever the device language.
            String date = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.ENGLISH).format(item.getDate());
            holder.tvInviteeDate.setText(date);
        }

    }

    /**
     * Appends without removing duplicates, so passing the same list twice shows each invitation
     * twice; a null list throws from addAll.
     */
    public void addItems(List<Invitation> invitations){
        items.addAll(invitations);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ReferralListViewHolder extends RecyclerView.ViewHolder{

        TextView tvInvitee;
        TextView tvInviteeDate;

        ReferralListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
