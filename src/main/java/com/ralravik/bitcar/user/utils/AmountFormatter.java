package com.ralravik.bitcar.user.utils;

import android.content.Context;

import com.ralravik.bitcar.user.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

/**
 * Money and receipt texts. Amounts always have two decimals and a "." separator.
 */
public class AmountFormatter {

    /**
     * Plain amount, for example 1234.5 gives "1234.50"; the text parses back as a double.
     */
    public static String format(double amount) {
        // English symbols keep "." whatever the device locale. Rounding is half-even, so 0.125
        // gives "0.12".
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    /**
     * Wallet balance with grouping, for example 1234.5 gives "1,234.50".
     */
    public static String formatBalance(double amount) {
        // Commas group every three digits, for example 1234567.891 gives "1,234,567.89". This text
        // does not parse back as a double.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    /**
     * Fares and transferred amounts, shown like balances.
     */
    public static String formatAmount(double amount) {
        return formatBalance(amount);
    }

    public static String formatTime(Date date) {
        return DateUtils.formatDate(date);
    }

    /**
     * Name of the wallet a transfer went to: type 2 is the referral wallet, any other the top-up
     * wallet.
     */
    public static String formatDestination(Context context, int walletType) {
        // Any value but 2, including 0 or negatives, gives the top-up wallet.
        return context.getString(walletType == 2 ? R.string.referral_wallet_label : R.string.top_up_wallet_label);
    }
}
