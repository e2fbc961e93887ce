/*
 * Robolectric tests of registration on the sign-up screen that sign-in opens, reusing SignInTest's
 * helpers. Sign-up looks up the country from the device's position: with the server's country "ID"
 * it shows the province list (flProvince), and otherwise a free-text province (signup_province).
 * Each test starts with country "ID", an empty Realm and cleared preferences. It then fills the
 * form, taps next, and checks the toast, dialog, Session or started screen.
 */
package com.ralravik.bitcar.user;

import static com.ralravik.bitcar.user.SignInTest.answer;
import static com.ralravik.bitcar.user.SignInTest.await;
import static com.ralravik.bitcar.user.SignInTest.dialog;
import static com.ralravik.bitcar.user.SignInTest.press;
import static com.ralravik.bitcar.user.SignInTest.signInScreen;
import static com.ralravik.bitcar.user.SignInTest.started;
import static com.ralravik.bitcar.user.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonObject;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.SignUpVerifyActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.ui.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: registration from the sign-up screen that sign-in opens, its checks and the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** As after a new install or a logout: no stored position, and the device is in Jakarta unless a test says otherwise. */
    @Before
    public void clean() {
        Jobs.server().setCountry("ID");
        RealmManager.getInstance().clearAll();
        UserPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    /** Sign-up opened from sign-in, on a device in Jakarta. */
    private static SignUpActivity signUpScreen() {
        // The position is set before sign-up opens, so the country lookup has a position to use.
        HomeTest.moveDevice(-6.2, 106.8);
        return signUpOpened();
    }

    private static SignUpActivity signUpOpened() {
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.signin_to_signup);
        return Robolectric.buildActivity(SignUpActivity.class, started(signIn, SignUpActivity.class)).setup().get();
    }

    /** Waits for the country lookup's answer: the server's country "ID" shows the province list. */
    private static SignUpActivity inIndonesia(SignUpActivity signUp) {
        // The list showing and the text field gone mark the Indonesian layout.
        Jobs.waitFor(() -> signUp.findViewById(R.id.flProvince).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, signUp.findViewById(R.id.signup_province).getVisibility());
        return signUp;
    }

    private static void fill(SignUpActivity signUp, String first, String last, String phone, String email) {
        int[] ids = {R.id.signup_first_name, R.id.signup_last_name, R.id.et_phone, R.id.signup_email, R.id.signup_id, R.id.signup_city};
        // The ID number is "3171000" followed by the phone's last three digits, so "+6281150010"
        // gives "3171000010". The phone must therefore have at least three characters.
        String[] values = {first, last, phone, email, "3171000" + phone.substring(phone.length() - 3), "Jakarta"};
        for (int i = 0; i < ids.length; i++) ((EditText) signUp.findViewById(ids[i])).setText(values[i]);
    }

    private static String signedIn(SignUpActivity signUp) {
        // Waits for the Session, requires that Home was started, and returns the passenger id for
        // the server lookups.
        Jobs.waitFor(() -> RealmManager.getInstance().findSession() != null);
        assertTrue(started(signUp, HomeActivity.class) != null);
        return RealmManager.getInstance().findSession().getPassenger().getId();
    }

    @Test
    public void registerInMalaysiaTakesTheProvinceAsTextStoresTheSessionAndOpensHome() {
        // Country "MY" plus this position give the free-text province field instead of the list.
        Jobs.server().setCountry("MY");
        HomeTest.moveDevice(3.14, 101.69);
        SignUpActivity signUp = signUpOpened();
        // Waits until the device's latitude has been stored, which shows the position was read
        // before the layout is checked.
        Jobs.waitFor(() -> Double.valueOf(3.14).equals(UserPreferences.getInstance(signUp).getLatitude()));
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.signup_province).getVisibility());
        assertEquals(View.GONE, signUp.findViewById(R.id.flProvince).getVisibility());
        fill(signUp, "Fajar", "Nugroho", "+6281150010", "fajar@mail.example");
        ((EditText) signUp.findViewById(R.id.signup_province)).setText("Selangor");
        tap(signUp, R.id.signup_next);
        JsonObject p = Jobs.server().passenger(signedIn(signUp));
        assertEquals("+6281150010", p.get("phone_number").getAsString());
        assertEquals("Selangor", p.get("province").getAsString());
        // The form never sets gender, so "male" is the value the server ends up with.
        assertEquals("male", p.get("gender").getAsString());
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // A successful lookup must not leave the can-not-determine-country dialog as the latest
        // one.
        assertTrue(!signUp.getString(R.string.can_not_determine_your_country).equals(String.valueOf(shadowOf(last).getMessage())));
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedWithAMessage() {
        SignUpActivity signUp = inIndonesia(signUpScreen());
        tap(signUp, R.id.signup_next);
        // On an empty form the first complaint names the first name field.
        assertEquals(signUp.getString(R.string.Invalid_profile_message, signUp.getString(R.string.first_name)), ShadowToast.getTextOfLatestToast());
        fill(signUp, "Gita", "Ayu", "+6281150011", "gita@mail");
        tap(signUp, R.id.signup_next);
        // "gita@mail" has no dot after the @ and is refused with the email message.
        assertEquals(signUp.getString(R.string.Invalid_email_message), ShadowToast.getTextOfLatestToast());
        fill(signUp, "Gita", "Ayu", "+6281150011", "gita@mail.example");
        ((EditText) signUp.findViewById(R.id.signup_city)).setText("");
        tap(signUp, R.id.signup_next);
        // A blank city is refused with the profile message naming the city field.
        assertEquals(signUp.getString(R.string.Invalid_profile_message, signUp.getString(R.string.city)), ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts started home.
        assertNull(started(signUp, HomeActivity.class));
    }

    @Test
    public void registeredPhoneGoesBackWithoutSigningIn() {
        Jobs.server().addPassenger("+6281150012", "Hadi", "Wijaya");
        SignUpActivity signUp = inIndonesia(signUpScreen());
        fill(signUp, "Hadi", "Wijaya", "+6281150012", "hadi@mail.example");
        tap(signUp, R.id.signup_next);
        // A phone already registered ends sign-up with no Session and no home.
        Jobs.waitFor(signUp::isFinishing);
        assertNull(started(signUp, HomeActivity.class));
        assertNull(RealmManager.getInstance().findSession());
    }

    @Test
    public void facebookSignUpWithARegisteredPhoneLinksItAndGoesHome() {
        String id = Jobs.server().addPassenger("+6281150013", "Indah", "Permata");
        FacebookActivity.enterUser("fb-50013", "Indah Permata", null);
        SignInActivity signIn = signInScreen();
        // The position is set before the tap, so the sign-up screen that Facebook opens can find
        // Indonesia.
        HomeTest.moveDevice(-6.2, 106.8);
        tap(signIn, R.id.login_ll_facebook);
        answer(signIn);
        SignUpActivity signUp = inIndonesia(Robolectric.buildActivity(SignUpActivity.class, await(signIn, SignUpActivity.class)).setup().get());
        fill(signUp, "Indah", "Permata", "+6281150013", "indah@mail.example");
        tap(signUp, R.id.signup_next);
        AlertDialog linked = dialog(signUp.getString(R.string.phone_link_to_google, "Indah Permata"));
        // By the time the dialog shows, the existing passenger is signed in and the server holds
        // the Facebook id on that record.
        assertEquals(id, RealmManager.getInstance().findSession().getPassenger().getId());
        assertEquals("fb-50013", Jobs.server().passenger(id).get("fbid").getAsString());
        // Home opens once, from the dialog's OK, not behind the message.
        assertNull(started(signUp, HomeActivity.class));
        press(linked, AlertDialog.BUTTON_NEGATIVE);
        // The first read finds the single Home intent from OK, and the second read shows no
        // duplicate follows.
        assertTrue(started(signUp, HomeActivity.class) != null);
        assertNull(started(signUp, HomeActivity.class));
    }

    @Test
    public void withoutAPositionTheCountryCheckIsRetriedFromItsDialog() {
        // No position is set, so the country lookup fails and shows its retry dialog.
        SignUpActivity signUp = signUpOpened();
        AlertDialog retry = dialog(signUp.getString(R.string.can_not_determine_your_country));
        HomeTest.moveDevice(-6.2, 106.8);
        // The positive button retries the lookup, which now finds Indonesia from the position set
        // just before.
        press(retry, AlertDialog.BUTTON_POSITIVE);
        inIndonesia(signUp);
    }

    @Test
    public void accountKitFillsThePhoneAndLoginGoesBack() {
        AccountKitActivity.enterPhoneNumber("62", "81150014");
        SignUpActivity signUp = signUpScreen();
        // Tapping the number opens Account Kit, whose answer puts "+" + "62" + "81150014" into the
        // phone field.
        tap(signUp, R.id.li_number);
        answer(signUp);
        assertEquals("+6281150014", ((EditText) signUp.findViewById(R.id.et_phone)).getText().toString());
        tap(signUp, R.id.signup_to_login);
        // The login link finishes sign-up.
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void verifyCodeContinuesHome() {
        // The verify screen is built directly, with no sign-in steps before it.
        SignUpVerifyActivity verify = Robolectric.buildActivity(SignUpVerifyActivity.class).setup().get();
        tap(verify, R.id.signup_continue);
        assertTrue(started(verify, HomeActivity.class) != null);
    }
}
