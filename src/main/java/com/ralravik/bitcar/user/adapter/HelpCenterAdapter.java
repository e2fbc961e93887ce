/*
 * Builds a growing list of help articles, one title per row, and hands the tapped article to a
 * CardActionListener. Pages are added with appendItems, and getLastItemId gives the id of the last
 * entry held. HelpCenterClickListener reads the items and listener fields directly to resolve a
 * tap.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.help.HelpArticle;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists help article titles and reports the tapped article through a CardActionListener.
 */
public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.HelpCenterViewHolder> {
    /**
     * Package-private, like listener below, so HelpCenterClickListener can look up the tapped
     * article.
     */
    List<HelpArticle> items = new ArrayList<>();
    CardActionListener listener;

    /**
     * An inner class rather than a static one so its constructor can hand the enclosing adapter to
     * the click listener.
     */
    public class HelpCenterViewHolder extends RecyclerView.ViewHolder {
        public HelpCenterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new HelpCenterClickListener(this, HelpCenterAdapter.this));
        }
    }

    public HelpCenterAdapter(CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HelpCenterViewHolder holder, int position) {
        HelpArticle helpArticle = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(helpArticle.getTitle());
    }

    public void appendItems(List<HelpArticle> items) {
        // Adds to the end without clearing, so repeated calls accumulate pages.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public String getLastItemId() {
        // An empty list gives an empty string rather than null.
        return this.items.isEmpty() ? "" : this.items.get(this.items.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public HelpCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpCenterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_center_header, parent, false));
    }
}
