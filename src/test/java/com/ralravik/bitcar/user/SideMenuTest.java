/*
 * Robolectric tests of the home screen's side menu. They cover the header's name, its two wallet
 * balances and its unread badge, the screen that each menu entry opens, the rate-app prompt,
 * launching the driver app, and logout. Each test signs in its own phone number through HomeTest
 * or Jobs before opening home, then taps views by id and checks what the app shows or starts.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.BitCarWalletActivity;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.MyRidesActivity;
import com.ralravik.bitcar.user.ui.activity.ProfileActivity;
import com.ralravik.bitcar.user.ui.activity.ReferalWalletActivity;
import com.ralravik.bitcar.user.ui.activity.TopUpWalletActivity;
import com.ralravik.bitcar.user.ui.emergency.EmergencyActivity;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacesActivity;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterActivity;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnActivity;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodeActivity;
import com.ralravik.bitcar.user.ui.notification.NotificationActivity;
import com.ralravik.bitcar.user.ui.setting.SettingActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /**
     * Taps the view with this id on the given home screen, then returns the class that
     * StartTest.next reports for home, so a test can compare it directly with the screen it
     * expects.
     */
    private static Class<?> tap(HomeActivity home, int id) {
        RidesTest.tap(home.findViewById(id));
        return StartTest.next(home);
    }

    @Test
    public void headerShowsNameWalletBalancesAndUnreadBadge() {
        String pid = Jobs.signIn("+628116100001", "Sari");
        // Wallet "1" gets 25000 and wallet "2" gets 10000, and the checks below expect 25000 in
        // the top-up field and 10000 in the referral field, so "1" feeds top-up and "2" feeds
        // referral.
        Jobs.server().addBalance(pid, "1", 25000);
        Jobs.server().addBalance(pid, "2", 10000);
        // Stored under "_c" before home opens; the badge check below expects this 3 to appear as
        // the text "3".
        UserPreferences.getInstance(RuntimeEnvironment.getApplication()).putInt("_c", 3);
        HomeActivity home = HomeTest.openHome();
        TextView topUp = home.findViewById(R.id.tv_topup_wallet_balence);
        // The balance text is filled in after home has opened, so the test waits for it before the
        // other checks. Amounts are shown with two decimals, so 25000 appears as "IDR 25000.00".
        Jobs.waitFor(() -> "IDR 25000.00".equals(topUp.getText().toString()));
        assertEquals("IDR 10000.00", ((TextView) home.findViewById(R.id.tv_refrrel_wallet_balance)).getText().toString());
        // One stored Wallet row for each of the two balances added above.
        assertEquals(2, RealmManager.getInstance().findAll(Wallet.class).size());
        // The header is expected to read "Sari Tester" for the passenger signed in as "Sari".
        assertEquals("Sari Tester", ((TextView) home.findViewById(R.id.menu_name)).getText().toString());
        TextView badge = home.findViewById(R.id.notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void everyItemOpensItsScreen() {
        // Every tap in this test goes to this one home instance, in the listed order, and each tap
        // is checked against the screen class it should open.
        HomeActivity home = HomeTest.startHome("+628116100002");
        assertEquals(ProfileActivity.class, tap(home, R.id.img_profile_menu));
        assertEquals(TopUpWalletActivity.class, tap(home, R.id.menu_top_up_wallet));
        assertEquals(ReferalWalletActivity.class, tap(home, R.id.menu_referral_wallet));
        assertEquals(BitCarWalletActivity.class, tap(home, R.id.tv_bitcar_wallets));
        assertEquals(MyQRCodeActivity.class, tap(home, R.id.tvMyQrCode));
        assertEquals(FavouritePlacesActivity.class, tap(home, R.id.tv_favourite_place));
        assertEquals(MyRidesActivity.class, tap(home, R.id.tv_my_rides));
        assertEquals(InviteAndEarnActivity.class, tap(home, R.id.tv_invite_earn));
        assertEquals(NotificationActivity.class, tap(home, R.id.container_notification));
        assertEquals(EmergencyActivity.class, tap(home, R.id.tv_emergency));
        assertEquals(HelpCenterActivity.class, tap(home, R.id.tv_help_support));
        assertEquals(SettingActivity.class, tap(home, R.id.tv_setting));
    }

    @Test
    public void rateAppShowsThePrompt() {
        HomeActivity home = HomeTest.startHome("+628116100003");
        // The returned class is ignored here, because this entry is checked by the dialog it
        // shows.
        tap(home, R.id.tv_ratting_app);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void driveWithBitCarLaunchesTheDriverApp() throws Exception {
        // The driver app is registered in Robolectric's package manager as an activity with a
        // MAIN/LAUNCHER filter, so the app can resolve a launch intent for that package during the
        // test.
        ComponentName driver = new ComponentName("com.ralravik.bitcar.driver", "com.ralravik.bitcar.driver.Start");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(driver);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(driver, launcher);
        HomeActivity home = HomeTest.startHome("+628116100004");
        // Tapped without the local helper, because the check is on the exact component of the
        // started intent, not only its class.
        RidesTest.tap(home.findViewById(R.id.tv_drive_with_bitcar));
        assertEquals(driver, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSignIn() {
        HomeActivity home = HomeTest.startHome("+628116100005");
        // Logout has to open sign-in, remove the stored Session and finish home, so that home is
        // no longer running once sign-in shows.
        assertEquals(SignInActivity.class, tap(home, R.id.tv_logout));
        assertNull(RealmManager.getInstance().findSession());
        assertTrue(home.isFinishing());
    }
}
