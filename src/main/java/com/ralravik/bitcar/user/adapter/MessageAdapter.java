/*
 * Shows a chat thread, choosing a sent or received row layout for each message by comparing its
 * sender with the passenger id of the stored session. Rows show the message text and a 12-hour
 * time. prependMessage puts a single message at the top, appendMessages adds a batch at the end,
 * and setMessages replaces everything. getLastMessageId gives the id at the end of the list.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.message.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private Context context;
    /**
     * Read once from the first Session in Realm when the adapter is built, so a session with a
     * passenger must already exist; a later change of user is not picked up.
     */
    private String currentUserId = ((Session) RealmManager.getInstance().findFirst(Session.class)).getPassenger().getId();
    private List<Message> messages = new ArrayList<>();

    class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static String formatTime(Date date) {
        if (date == null) {
            return "";
        }
        // For example 14:05 formats as "02:05 PM"; the locale is fixed to English so the AM/PM
        // marker does not follow the device language.
        return new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH).format(date);
    }

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = this.messages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_text)).setText(message.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(formatTime(message.getCreatedAt()));
    }

    public void prependMessage(Message message) {
        this.messages.add(0, message);
        // Only the new first row is announced, so existing rows keep their views and just shift
        // down.
        notifyItemInserted(0);
    }

    public void appendMessages(List<Message> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void setMessages(List<Message> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public String getLastMessageId() {
        return this.messages.isEmpty() ? "" : this.messages.get(this.messages.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    // View type 1 marks messages whose sender is the current user
    @Override
    public int getItemViewType(int position) {
        if (this.messages.get(position).getSender().equals(this.currentUserId)) {
            return 1;
        }
        return 0;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflates with the context given to the constructor rather than the parent's.
            return new MessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_send_messages, parent, false));
        }
        return new MessageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_recieved_messages, parent, false));
    }
}
