package com.ralravik.bitcar.user.utils;

/**
 * Extra and argument keys. Names that stand for the same extra share one value: the trip push
 * writes EXTRA_TRIP_ID/EXTRA_TRIP_STATE that the trip screen reads as RIDE_ID/MODE, and the
 * finished trip sets TRIP_COMPLETED that home reads as EXTRA_HAS_TRIP_DATA.
 */
public class IntentKeys {

    public static final String TITLE = "title";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String CARD_ID = "card_id";
    public static final String COUPON_CODE = "coupon_code";
    public static final String DISCOUNT = "discount";
    public static final String FB_ID = "fb_id";
    public static final String NOTE = "note";
    public static final String OPEN_CHAT = "open_chat";

    public static final String RIDE_ID = "ride_id";
    /**
     * Aliases refer to the other constant rather than repeating its text, so writer and reader
     * always use the same key.
     */
    public static final String EXTRA_TRIP_ID = RIDE_ID;
    public static final String MODE = "mode";
    public static final String EXTRA_TRIP_STATE = MODE;
    /**
     * Home reads this value as EXTRA_HAS_TRIP_DATA. Changing the text changes both names at once.
     */
    public static final String TRIP_COMPLETED = "has_trip_data";
    public static final String EXTRA_HAS_TRIP_DATA = TRIP_COMPLETED;
}
