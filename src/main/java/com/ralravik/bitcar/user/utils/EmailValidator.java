package com.ralravik.bitcar.user.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator {

    /**
     * An empty or null text is not a valid address.
     */
    public static boolean isValid(String email) {
        // The empty check comes first, so a null never reaches the matcher.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
