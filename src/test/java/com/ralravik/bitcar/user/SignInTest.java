/*
 * Robolectric tests of signing in by phone, Google and Facebook, starting from the splash with no
 * Session, and of opening sign-up both plainly and from an invite link. A test registers a
 * passenger on Jobs.server(), enters the account that the provider screen will return, opens
 * sign-in, and taps a button. answer then runs the provider screen and hands its result back, and
 * the test checks the stored Session and the screen started next. The static helpers here are also
 * used by SignUpTest.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import com.facebook.FacebookActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.ui.signup.SignUpActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 5: phone, Google and Facebook sign-in, and opening sign-up, from the app's start without a Session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Touches the server, then empties Realm, so each test starts with no Session; signInScreen
     * depends on this to reach sign-in from the splash.
     */
    @Before
    public void clean() {
        Jobs.server();
        RealmManager.getInstance().clearAll();
    }

    /** The sign-in screen that the app's start leads to without a Session. */
    static SignInActivity signInScreen() {
        // Checks that the splash leads to sign-in, then builds and returns a new SignInActivity
        // rather than the instance the splash asked for.
        assertEquals(SignInActivity.class, StartTest.next(StartTest.startSplash(true)));
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife re-enables clicks there). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen that `from` (or its fragment) started for a result and hands that result back to `from`. */
    static void answer(Activity from) {
        // Takes the next start-for-result recorded on `from`; the caller must have just triggered
        // one.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity screen;
        try {
            // Builds the requested class from the intent's component name with that same intent;
            // setup runs it through creation, where it is expected to set its result. A missing
            // class is rethrown as IllegalStateException.
            screen = Robolectric.buildActivity(Class.forName(asked.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), asked.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Hands the result code and data back to `from`, then runs the main looper so work that
        // onActivityResult posts is carried out before the caller checks anything.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen of that class started since the last look, or null. */
    static Intent started(Activity activity, Class<?> screen) {
        // Drains started intents until one matches; intents of other classes are consumed and
        // lost. For example, with Home then SignUp queued, started(SignUp) returns SignUp and Home
        // is gone, and an empty queue gives null.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        return null;
    }

    /** Waits for the app to start a screen of that class. */
    static Intent await(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] found = new Intent[1];
        // Each poll drains further into the started queue, so the intents skipped along the way
        // are lost as well.
        Jobs.waitFor(() -> (found[0] = started(activity, screen)) != null);
        return found[0];
    }

    /** Waits for the app to show an alert with this message. */
    static AlertDialog dialog(String message) {
        // Only the latest dialog counts: it must be showing and its message must equal the text
        // exactly; String.valueOf turns the CharSequence message into a String for the comparison.
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Google ID token as Google issues it: a JWT whose payload holds the account's claims. */
    static String idToken(String email, String givenName, String familyName) {
        // The three values go into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        String claims = "{\"email\":\"" + email + "\",\"given_name\":\"" + givenName + "\",\"family_name\":\"" + familyName + "\"}";
        // The claims become the middle part, encoded with URL-safe Base64 and no padding; the
        // first and last parts are fixed.
        return "eyJhbGciOiJSUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    /**
     * Waits for the Session, then checks its passenger id and that "_e" holds the same value as
     * ApiClient.getAuthorization(). Home must also be started with FLAG_ACTIVITY_CLEAR_TASK, so
     * the screens before home are cleared.
     */
    static void assertSignedInAtHome(Activity screen, String passengerId) {
        Jobs.waitFor(() -> RealmManager.getInstance().findSession() != null);
        assertEquals(passengerId, RealmManager.getInstance().findSession().getPassenger().getId());
        assertEquals(ApiClient.getAuthorization(), UserPreferences.getInstance(screen).getString("_e", null));
        Intent home = started(screen, HomeActivity.class);
        assertNotNull(home);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void phoneSignInStoresTheSessionAndOpensHome() {
        String id = Jobs.server().addPassenger("+6281150001", "Ayu", "Lestari");
        // The country code "62" and the number "81150001" join into "+6281150001", the passenger
        // registered above.
        AccountKitActivity.enterPhoneNumber("62", "81150001");
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.tv_signin_phone);
        answer(signIn);
        assertSignedInAtHome(signIn, id);
    }

    @Test
    public void unknownPhoneOffersSignUpWithThePhone() {
        AccountKitActivity.enterPhoneNumber("62", "81150002");
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.tv_signin_phone);
        answer(signIn);
        // On the not-found dialog, the negative button is the one that leads to sign-up.
        press(dialog(signIn.getString(R.string.phone_not_found_dialog_content)), AlertDialog.BUTTON_NEGATIVE);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started(signIn, SignUpActivity.class)).setup().get();
        assertEquals("+6281150002", ((EditText) signUp.findViewById(R.id.et_phone)).getText().toString());
        assertNull(RealmManager.getInstance().findSession());
    }

    @Test
    public void googleSignInStoresTheSessionAndOpensHome() {
        String id = Jobs.server().addPassenger("+6281150003", "Budi", "Santoso");
        String token = idToken("budi@mail.example", "Budi", "Santoso");
        // The server's google_id for this passenger is set to the same token that the Google
        // screen returns.
        Jobs.server().setPassengerField(id, "google_id", token);
        SignInHubActivity.enterAccount(token, "budi@mail.example");
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.sign_in_button);
        answer(signIn);
        assertSignedInAtHome(signIn, id);
    }

    @Test
    public void unknownGoogleAccountOffersAPrefilledSignUp() {
        SignInHubActivity.enterAccount(idToken("citra@mail.example", "Citra", "Dewi"), "citra@mail.example");
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.sign_in_button);
        answer(signIn);
        press(dialog(signIn.getString(R.string.email_not_found_dialog_content)), AlertDialog.BUTTON_NEGATIVE);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started(signIn, SignUpActivity.class)).setup().get();
        EditText email = signUp.findViewById(R.id.signup_email);
        assertEquals("citra@mail.example", email.getText().toString());
        // The email taken from the Google account is shown but cannot be edited.
        assertFalse(email.isEnabled());
        assertEquals("Citra", ((EditText) signUp.findViewById(R.id.signup_first_name)).getText().toString());
        assertEquals("Dewi", ((EditText) signUp.findViewById(R.id.signup_last_name)).getText().toString());
    }

    @Test
    public void facebookSignInStoresTheSessionAndOpensHome() {
        String id = Jobs.server().addPassenger("+6281150004", "Dian", "Sari");
        Jobs.server().setPassengerField(id, "fbid", "fb-50004");
        FacebookActivity.enterUser("fb-50004", "Dian Sari", null);
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.login_ll_facebook);
        answer(signIn);
        assertSignedInAtHome(signIn, id);
    }

    @Test
    public void unknownFacebookAccountOpensSignUpWithItsId() {
        FacebookActivity.enterUser("fb-50005", "Eka Putra", null);
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.login_ll_facebook);
        answer(signIn);
        // Waits for sign-up instead of reading it once, because this path starts it some time
        // after the result has been handed back. The Facebook id arrives in the FB_ID extra.
        assertEquals("fb-50005", await(signIn, SignUpActivity.class).getStringExtra(IntentKeys.FB_ID));
        assertNull(RealmManager.getInstance().findSession());
    }

    @Test
    public void signUpOpensWithAnEditableInviteCode() {
        SignInActivity signIn = signInScreen();
        tap(signIn, R.id.signin_to_signup);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started(signIn, SignUpActivity.class)).setup().get();
        // Any input type other than TYPE_NULL means the field can be edited.
        assertTrue(((EditText) signUp.findViewById(R.id.signup_referral_code)).getInputType() != InputType.TYPE_NULL);
    }

    @Test
    public void inviteLinkOpensSignUpWithTheReferralLocked() {
        // The invite URL is encoded into the link parameter of the pending dynamic link.
        FirebaseDynamicLinks.enterPendingLink(Uri.parse("https://bitcar.page.link/?link="
                + Uri.encode("https://bitcar.example/invite?invite_code=BCFRIEND1")));
        SignInActivity signIn = signInScreen();
        // Runs the main looper so the pending link is handled and sign-up is started.
        shadowOf(Looper.getMainLooper()).idle();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started(signIn, SignUpActivity.class)).setup().get();
        EditText referral = signUp.findViewById(R.id.signup_referral_code);
        assertEquals("BCFRIEND1", referral.getText().toString());
        // TYPE_NULL locks the referral code that came from the link.
        assertEquals(InputType.TYPE_NULL, referral.getInputType());
    }
}
