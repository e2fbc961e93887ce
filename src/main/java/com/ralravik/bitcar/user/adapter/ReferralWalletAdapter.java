/*
 * Lists wallet transactions. Each row shows the formatted date, the id and amount placed into
 * string resources, and a type label coloured by whether the type counts as a credit. Transactions
 * accumulate through appendTransactions, and getLastTransactionId gives the id of the last one
 * held. The adapter takes no listener, so rows respond to no taps here.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.payment.TransactionDto;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.DateUtils;
import com.ralravik.bitcar.user.utils.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReferralWalletAdapter extends RecyclerView.Adapter<ReferralWalletAdapter.ReferralWalletViewHolder> {
    /**
     * Grows only through appendTransactions; nothing clears it.
     */
    private List<TransactionDto> transactions = new ArrayList<>();

    static class ReferralWalletViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView rmNumberText;
        private TextView transactionIdText;
        private TextView typeText;

        private ReferralWalletViewHolder(View itemView) {
            super(itemView);
            this.dateText = itemView.findViewById(R.id.tv_date);
            this.transactionIdText = itemView.findViewById(R.id.transation_id);
            this.rmNumberText = itemView.findViewById(R.id.referal_wallet_rm);
            this.typeText = itemView.findViewById(R.id.tv_type);
        }
    }

    @Override
    public void onBindViewHolder(ReferralWalletViewHolder holder, int position) {
        TransactionDto transaction = this.transactions.get(position);
        holder.dateText.setText(DateUtils.formatDate(transaction.getCreatedAt()));
        // The id is passed as a format argument to the transaction_id string, so the resource
        // decides the surrounding text.
        holder.transactionIdText.setText(holder.itemView.getContext().getString(R.string.transaction_id, transaction.getId()));
        // AmountFormatter formats the amount first, and the result is then placed into the
        // rm_number string.
        holder.rmNumberText.setText(holder.itemView.getContext().getString(R.string.rm_number, AmountFormatter.format(transaction.getAmount())));
        holder.typeText.setText(TransactionUtils.getTypeLabel(transaction.getType()));
        // Credit types show in blue and every other type in red, so any type TransactionUtils does
        // not treat as credit is red too.
        if (TransactionUtils.isCredit(transaction.getType())) {
            holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue));
        } else {
            holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
        }
    }

    public void appendTransactions(List<TransactionDto> transactions) {
        this.transactions.addAll(transactions);
        // Appends without clearing, so each call extends the list.
        notifyDataSetChanged();
    }

    public String getLastTransactionId() {
        // An empty list gives an empty string rather than null.
        return this.transactions.isEmpty() ? "" : this.transactions.get(this.transactions.size() - 1).getId();
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public ReferralWalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralWalletViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.referal_wallet_layout, parent, false));
    }
}
