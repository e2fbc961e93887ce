/*
 * Holds the shared names reported to Firebase Analytics: user property keys, event names for
 * profile, wallet, trip, emergency, support, invite and logout actions, and integer result codes.
 * Every field is static and non-final, so callers read them without an instance.
 */
package com.ralravik.bitcar.user.analytics;

public class AnalyticsEvents {

    /**
     * AnalyticsTracker.trackEventParam matches this key and sends its value to setUserId instead
     * of storing it as a user property.
     */
    public static String userIdKey = "user_id";
    public static String profileIdKey = "profile_id";

    public static String onlineStatusKey = "online_status";
    public static String updateProfileKey = "update_profile";

    public static String topUpKey = "topup";
    public static String transferViaQrCodeKey = "transfer_via_qrcode";
    public static String addCardKey = "add_card";

    public static String selectPastTripKey = "select_past_trip";
    public static String selectNotificationItemKey = "select_notification_item";

    /**
     * Result codes go into event bundles as ints; AddCardActivity puts successCode under the
     * "success" parameter.
     */
    public static int successCode = 1;
    public static int failureCode = 0;

    public static int pendingCount;
    public static String callPoliceKey = "call_police";
    public static String notifyContactKey = "notify_contact";
    public static String passengerKey = "passenger";
    public static String selectEmergencyKey = "select_emergency";
    public static String addEmergencyContactKey = "add_emergency_contact";

    public static String selectSupportItemKey = "select_support_item";
    public static String contactSupportKey = "contact_support";

    public static String shareKey = "share";
    public static String inviteCategoryKey = "invite";

    public static String logoutKey = "logout";

}
