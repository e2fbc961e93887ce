/*
 * Shows notifications with title and short description, styling each row by whether its id has
 * been stored in Realm as a StringValue. Stored ones get the white icon on a white background; the
 * rest get the blue icon on the notification colour. Items accumulate with appendNotifications. A
 * tap passes the row's position to the NotificationListener, which can map it back with
 * getNotification.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.NotificationListener;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.notification.NotificationItem;
import com.ralravik.bitcar.user.notification.StringValue;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private List<NotificationItem> notifications = new ArrayList<>();
    private NotificationListener listener;

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView iconView;
        /**
         * Package-private so NotificationClickListener can reach the listener through the holder
         * it keeps.
         */
        NotificationListener listener;
        private TextView titleText;
        private TextView bodyText;

        private NotificationViewHolder(View view, NotificationListener listener) {
            super(view);
            this.titleText = view.findViewById(R.id.tv_title);
            this.bodyText = view.findViewById(R.id.tv_text);
            this.iconView = view.findViewById(R.id.img_info1);
            this.listener = listener;
            view.setOnClickListener(new NotificationClickListener(this));
        }
    }

    public NotificationAdapter(NotificationListener listener) {
        this.listener = listener;
    }

    private boolean isNotificationSaved(String notificationId) {
        // Queries Realm for a StringValue whose value field equals the id; any match counts as
        // stored. The query runs on every bind.
        return RealmManager.getInstance().findFirstWhere(StringValue.class, "value", notificationId) != null;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationItem notification = this.notifications.get(position);
        // Rows whose item or inner notification is null get no text or styling here.
        if (notification != null && notification.getNotification() != null) {
            holder.titleText.setText(notification.getNotification().getTitle());
            holder.bodyText.setText(notification.getNotification().getShortDescription());
            if (isNotificationSaved(notification.getNotification().getId())) {
                holder.iconView.setImageResource(R.drawable.ic_info_white);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                // The return keeps the blue styling below from overwriting the white one.
                return;
            }
            holder.iconView.setImageResource(R.drawable.ic_info_blue);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.notification));
        }
    }

    public void appendNotifications(List<NotificationItem> items) {
        this.notifications.addAll(items);
        notifyDataSetChanged();
    }

    public NotificationItem getNotification(int position) {
        // Positions outside the list, such as -1, give null.
        if (position >= 0 && position < this.notifications.size()) {
            return this.notifications.get(position);
        }
        return null;
    }

    public String getLastNotificationId() {
        // An empty list gives an empty string rather than null.
        return this.notifications.isEmpty() ? "" : this.notifications.get(this.notifications.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false), this.listener);
    }
}
