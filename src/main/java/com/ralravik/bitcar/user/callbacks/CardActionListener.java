/*
 * Callback for an action on a card; AllCardsActivity treats data as the card id.
 */
package com.ralravik.bitcar.user.callbacks;

public interface CardActionListener {

    void onCardAction(Object item, Object data);
}
