package com.ralravik.bitcar.user.utils;

import com.ralravik.bitcar.user.model.topup.TopupResult;

public class JsonUtils {

    /**
     * Parses a transfer result; malformed text throws JsonSyntaxException.
     */
    public static TopupResult parse(String json) {
        // Gson returns null for a null or empty text instead of throwing.
        return DirectionsRequestBuilder.getGson().fromJson(json, TopupResult.class);
    }
}
