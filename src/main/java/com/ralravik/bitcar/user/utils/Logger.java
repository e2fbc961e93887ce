package com.ralravik.bitcar.user.utils;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class Logger {

    private static final String TAG = "BitCar";

    /**
     * A null message is logged as "null", since Log refuses a null message.
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
