package com.ralravik.bitcar.user.utils;

import com.google.gson.JsonParseException;
import com.ralravik.bitcar.user.model.topup.TopupResult;
import com.ralravik.bitcar.user.notification.NotificationPayload;

/**
 * Reads the push data; a payload that does not parse gives null.
 */
public class NotificationParser {

    /**
     * The "notification" value: JSON with title, body and click_action.
     */
    public static NotificationPayload parsePayload(String json) {
        try {
            return DirectionsRequestBuilder.getGson().fromJson(json, NotificationPayload.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The whole data map as text: Gson reads its "key=value" pairs leniently, taking topup_wallet,
     * driver and txReceived from their JSON values.
     */
    public static TopupResult parseTransferResult(String data) {
        try {
            return JsonUtils.parse(data);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
