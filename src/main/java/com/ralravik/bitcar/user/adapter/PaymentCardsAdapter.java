/*
 * Shows stored payment cards in a RecyclerView with a check mark on selected cards and a primary
 * label, and manages which card is selected. A row click calls selectCard, which runs a
 * DeselectAllCardsTransaction and then a SelectCardTransaction for the clicked position, before
 * the CardActionListener is told. The card list comes from RealmManager once, at construction;
 * getSelectedCard scans it for the first selected card.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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

public class PaymentCardsAdapter extends RecyclerView.Adapter<PaymentCardsAdapter.PaymentCardsViewHolder>{

    private Context context;
    /**
     * A null list gives zero rows through getItemCount.
     */
    List<PaymentCard> cards;

    private CardActionListener listener;

    public PaymentCardsAdapter(Context context, CardActionListener listener) {
        this.context = context;
        this.listener = listener;
        cards = RealmManager.getInstance().findAll(PaymentCard.class);
    }

    @Override
    public PaymentCardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentCardsViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentCardsViewHolder holder, int position) {
        PaymentCard card = cards.get(position);
        // GONE rather than INVISIBLE lets the check mark take no space on unselected rows.
        holder.ivCheck.setVisibility(card.isSelected() ? View.VISIBLE : View.GONE);
        ((TextView)holder.itemView.findViewById(R.id.tv_last_number)).setText(card.getLastNumber());
        ((TextView)holder.itemView.findViewById(R.id.tv_card_type)).setText(card.getPrimary() == 1 ? context.getString(R.string.primary) : "");
    }

    /**
     * deselectAll runs first, so its transaction starts before the select transaction is submitted.
     */
    private void selectCard(int position){
        deselectAll(true);
        RealmManager.getInstance().getRealm().executeTransaction(new SelectCardTransaction(this, position));
    }

    /**
     * silent is passed unchanged into DeselectAllCardsTransaction; selectCard always passes true.
     */
    public void deselectAll(boolean silent){
        RealmManager.getInstance().getRealm().executeTransaction(new DeselectAllCardsTransaction(this, silent));
    }

    /**
     * Returns the first card whose isSelected is true, or null when the list is empty or no card
     * is selected.
     */
    public PaymentCard getSelectedCard(){
        for(PaymentCard card : cards){
            if(card.isSelected()){
                return card;
            }
        }
        return null;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    class PaymentCardsViewHolder extends RecyclerView.ViewHolder{

        /**
         * Assigned by the generated binding from iv_selected.
         */
        AppCompatImageView ivCheck;

        public PaymentCardsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void click(){
            // Both transactions run before the listener is told, and the listener gets an empty
            // string where the all-cards adapter passes a card id.
            selectCard(getAdapterPosition());
            listener.onCardAction(getAdapterPosition(), "");
        }
    }
}
