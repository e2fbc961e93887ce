package com.ralravik.bitcar.user.utils;

import com.ralravik.bitcar.user.R;

/**
 * Wallet transaction types: 1 top-up, 2 referral bonus, 3 transfer in, 4 transfer out, 5 trip
 * payment.
 */
public class TransactionUtils {

    /**
     * Both transfer directions share one label; the list colours credits and debits apart.
     */
    public static int getTypeLabel(short type) {
        // Type 5 and every unknown type, including 0, get the trip payment label.
        switch (type) {
            case 1:
                return R.string.transaction_top_up;
            case 2:
                return R.string.transaction_referral_bonus;
            case 3:
            case 4:
                return R.string.transaction_transfer;
            default:
                return R.string.transaction_trip_payment;
        }
    }

    /**
     * Top-ups, referral bonuses and incoming transfers add money.
     */
    public static boolean isCredit(int type) {
        // Types 4, 5 and anything outside 1 to 3 count as debits. This range must follow the same
        // numbering as getTypeLabel.
        return type >= 1 && type <= 3;
    }
}
