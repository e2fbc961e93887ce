/*
 * Lists every stored PaymentCard in a RecyclerView, showing each card's last number and a primary
 * label, and reports a row click to the CardActionListener with the position and card id. The card
 * list is fetched from RealmManager once, in the constructor; refresh only redraws rows from that
 * same list. Row clicks arrive through the generated binding, which calls the holder's click.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.storage.RealmManager;

import java.util.List;

public class AllCardsAdapter extends RecyclerView.Adapter<AllCardsAdapter.AllCardsHolder>{

    private List<PaymentCard> cards;
    private CardActionListener listener;

    public AllCardsAdapter(CardActionListener listener){
        this.listener = listener;
        // Fetched once per adapter; refresh does not query again.
        cards = RealmManager.getInstance().findAll(PaymentCard.class);
    }

    @Override
    public AllCardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllCardsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(AllCardsHolder holder, int position) {
        PaymentCard card = cards.get(position);
        ((TextView)holder.itemView.findViewById(R.id.tv_last_number)).setText(card.getLastNumber());
        ((TextView)holder.itemView.findViewById(R.id.tv_card_type)).setText(card.getPrimary() == 1 ? holder.itemView.getContext().getString(R.string.primary) : "");
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return cards == null ? 0 : cards.size();
    }

    class AllCardsHolder extends RecyclerView.ViewHolder{

        public AllCardsHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which attaches the click listener to re_main.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bound to the row's root view by the generated binding; it reads the card at the current
         * adapter position, and does nothing while the row has none.
         */
        void click(){
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onCardAction(getAdapterPosition(), cards.get(getAdapterPosition()).getId());
        }
    }
}
