package com.ralravik.bitcar.user.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of lists and receipts, for example "3 Mar 2021, 02:15 PM".
 */
public class DateUtils {

    /**
     * A null date gives an empty text.
     */
    public static String formatDate(Date date) {
        if (date == null) return "";
        // Locale.ENGLISH keeps month names and AM/PM in English whatever the app language. A new
        // format is made for each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("d MMM yyyy, hh:mm aaa", Locale.ENGLISH).format(date);
    }
}
