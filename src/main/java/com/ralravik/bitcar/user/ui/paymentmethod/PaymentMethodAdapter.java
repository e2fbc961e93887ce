/*
 * Backs the payment method list with PaymentMethodItem rows. setItems replaces the list, while
 * addItems appends and notifies only the new range. A tap runs selectPosition, which leaves only
 * that row selected and redraws the list, then reports the position to the CardActionListener.
 * getSelectedItem returns the first selected row, or null.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter
    extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentCardsViewHolder>
{
    private List<PaymentMethodItem> items = new ArrayList<>();
    private Context context;
    private CardActionListener listener;


    public PaymentMethodAdapter(Context context, CardActionListener listener)
    {
        this.context = context;
        this.listener = listener;

    }

    /**
     * Each flag is set from whether its index matches, so at most one row stays selected; a
     * NO_POSITION (-1) value clears them all. The whole list is redrawn because both the old and
     * the new row change.
     */
    private void selectPosition(int adapterPosition)
    {
        for (int i = 0; i < items.size(); i++)
            items.get(i).setSelected(i == adapterPosition);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(PaymentCardsViewHolder holder, int position)
    {
        PaymentMethodItem item = items.get(position);
        if(item!=null)
        {
            holder.itemView.setSelected(item.isSelected());

            // Selected rows show the check and a fully opaque title; other rows hide the check
            // (GONE takes no space) and dim the title to 0.7.
            if(item.isSelected())
            {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.tvTitle.setAlpha(1);
            }
            else
            {
                holder.ivCheck.setVisibility(View.GONE);
                holder.tvTitle.setAlpha(0.7f);
            }

            // The subtitle copies the title's alpha, so this step must come after the branch
            // above.
            holder.tvSubTitle.setAlpha(holder.tvTitle.getAlpha());

            holder.ivType.setImageResource(item.getIconRes());
            holder.tvTitle.setText(item.getTitle());
            holder.tvSubTitle.setText(item.getSubtitle());
        }
    }

    public void addItems(ArrayList<PaymentMethodItem> items)
    {
        if(items!=null&&!items.isEmpty())
        {
            this.items.addAll(items);
            // The start index is the old size: with 2 items and 3 added, the size is 5 and rows 2
            // to 4 are reported as inserted. A null or empty list changes nothing and sends no
            // notification.
            notifyItemRangeInserted(this.items.size()-items.size(), items.size());
        }
    }

    public void setItems(ArrayList<PaymentMethodItem> items)
    {
        // The list is cleared even for null or empty input, which leaves it empty.
        this.items.clear();
        if(items!=null&&!items.isEmpty())
        {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    public PaymentMethodItem getSelectedItem()
    {
        for (PaymentMethodItem item : items)
        {
            if(item.isSelected())
                return item;
        }

        return null;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public PaymentCardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PaymentCardsViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.row_cards, parent, false));
    }


    class PaymentCardsViewHolder extends RecyclerView.ViewHolder
    {

        ImageView ivCheck;
        ImageView ivType;
        TextView tvSubTitle;
        TextView tvTitle;

        public PaymentCardsViewHolder(View view)
        {
            super(view);
            // The matching binding fills ivCheck, ivType and both text fields from the row view
            // and attaches the row click handler.
            ButterKnife.bind(this, view);
        }

        void click()
        {
            // Selection happens before the listener call, so the activity's back, reached through
            // onCardAction, finds the tapped row through getSelectedItem.
            selectPosition(getAdapterPosition());
            listener.onCardAction(getAdapterPosition(), "");
        }
    }


}
