/*
 * Names the screens reported through AnalyticsTracker.trackScreen, one static string per screen;
 * AddCardActivity reports cardScreen from onCreate. Values are sent as written, including the
 * spaces and ampersands in the invite and help names.
 */
package com.ralravik.bitcar.user.analytics;

public class ScreenEvents {

    public static String loginScreen = "LOGIN";
    public static String homeScreen = "HOME";
    public static String editProfileScreen = "EDIT_PROFILE";
    public static String walletScreen = "WALLET";
    public static String cardScreen = "CARD";
    public static String historyScreen = "HISTORY";
    public static String notificationsScreen = "NOTIFICATIONS";
    public static String inviteAndEarnScreen = "INVITE & EARN";

    public static String emergencyScreen = "EMERGENCY";
    public static String emergencyManageContactScreen = "EMERGENCY_MANAGE_CONTACT";

    public static String helpAndSupportScreen = "HELP & SUPPORT";

    public static String settingScreen = "SETTING";
    public static String languageSettingScreen = "LANGUAGE_SETTING";

}
