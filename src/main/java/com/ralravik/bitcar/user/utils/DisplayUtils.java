package com.ralravik.bitcar.user.utils;

import com.ralravik.bitcar.user.R;

import java.util.Date;

/**
 * Texts of the ride detail screen.
 */
public class DisplayUtils {

    /**
     * Same format as the lists and receipts, so a null date also gives an empty text here.
     */
    public static String formatDate(Date date) {
        return DateUtils.formatDate(date);
    }

    /**
     * Payment method 1 is cash, 2 card and 3 wallet; anything else has no name.
     */
    public static int getPaymentMethodName(byte method) {
        switch (method) {
            case 1:
                return R.string.payment_method_cash;
            case 2:
                return R.string.payment_method_card;
            case 3:
                return R.string.payment_method_wallet;
            default:
                // Unknown values, including 0, fall back to payment_method_none.
                return R.string.payment_method_none;
        }
    }
}
