/*
 * Holds one payment method row: a type byte, an icon resource, a title, a subtitle, an optional
 * card id and a selected flag. After construction only the card id and the flag change. The
 * adapter reads the other fields to draw the row, and the activity reads the type and card id to
 * report the choice.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

public class PaymentMethodItem
{
    private byte type;
    private String title;
    private String subtitle;
    private int iconRes;
    private boolean selected;
    /**
     * The constructor does not set this, so it stays null unless setCardId is called, as it is for
     * card rows.
     */
    private String cardId;


    public PaymentMethodItem(byte type, int iconRes, String title, String subtitle)
    {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getCardId()
    {
        return cardId;
    }

    public void setCardId(String cardId)
    {
        this.cardId = cardId;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getTitle()
    {
        return title;
    }

    public byte getType()
    {
        return type;
    }

    public boolean isSelected()
    {

        return selected;
    }
}
