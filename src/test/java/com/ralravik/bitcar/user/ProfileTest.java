/*
 * Exercises the passenger profile reached from Home's side menu: editing and saving the profile
 * screen, changing the phone or linking a Facebook account, completing an incomplete profile with
 * ID photos in a dialog, and switching the app language. Each test signs in a fresh passenger,
 * goes through the start screens to Home and taps through, checking toasts, the stored Session,
 * preferences and the passenger record on the shared server. Started activities are read from
 * Robolectric's shadows and built by hand, and results go back with receiveResult, since the
 * shadows don't run either on their own.
 */
package com.ralravik.bitcar.user;

import static com.ralravik.bitcar.user.SignInTest.answer;
import static com.ralravik.bitcar.user.SignInTest.started;
import static com.ralravik.bitcar.user.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonObject;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.ProfileActivity;
import com.ralravik.bitcar.user.ui.setting.LanguageSettingActivity;
import com.ralravik.bitcar.user.ui.setting.SettingActivity;
import com.ralravik.bitcar.user.utils.LocaleManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the profile screen and dialog, ID photos and the language setting, from Home's side menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by home() and read by photo(), since the camera result is delivered to Home, which hosts
     * the profile dialog.
     */
    private HomeActivity home;
    /**
     * The intent Home started for the profile, kept so the profile's result can be handed back to
     * Home.
     */
    private Intent asked;
    /**
     * Server id of the passenger that profileScreen signs in, used to read the record after a
     * save.
     */
    private String id;

    @Before
    public void clean() {
        // Starts the shared server if it is not running and turns ButterKnife clicks back on
        // before each test, as Jobs.server() does on every call.
        Jobs.server();
    }

    /** Home, where the app's start leads with the signed-in passenger's Session stored. */
    private void home() {
        // The splash must lead on to Home for the stored session; Home is then built here, because
        // Robolectric records the started intent without running it.
        assertEquals(HomeActivity.class, StartTest.next(StartTest.startSplash(true)));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The profile screen opened from the side menu's header for a newly signed-in passenger. */
    private ProfileActivity profileScreen(String phone) {
        id = Jobs.signIn(phone, "Ayu");
        home();
        tap(home, R.id.img_profile_menu);
        // The header tap starts the profile for a result; its intent is kept in asked and used to
        // build the screen.
        asked = forResult(home, ProfileActivity.class.getName()).intent;
        return Robolectric.buildActivity(ProfileActivity.class, asked).setup().get();
    }

    private static ShadowActivity.IntentForResult forResult(Activity activity, String screenOrAction) {
        // Takes started-for-result intents off the queue in order until one matches by action or
        // by component class name. Entries passed over are dropped, so a later call can't find
        // them.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (screenOrAction.equals(i.intent.getAction()) || i.intent.getComponent() != null
                    && screenOrAction.equals(i.intent.getComponent().getClassName())) return i;
        }
        // The queue ran out with no match.
        throw new AssertionError("nothing started for " + screenOrAction);
    }

    private static void fill(Activity profile, String email, String province, String city) {
        ((EditText) profile.findViewById(R.id.et_email)).setText(email);
        ((EditText) profile.findViewById(R.id.et_province)).setText(province);
        ((EditText) profile.findViewById(R.id.et_city)).setText(city);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void editedProfileIsSavedAndTheMenuShowsTheNewName() {
        ProfileActivity profile = profileScreen("+6281170001");
        EditText first = profile.findViewById(R.id.et_first_name);
        assertEquals("Ayu", first.getText().toString());
        first.setText("Ayunda");
        fill(profile, "ayunda@mail.example", "DKI Jakarta", "Jakarta");
        tap(profile, R.id.btn_save);
        // The save waits on the server's answer, so the success toast is polled.
        Jobs.waitFor(() -> profile.getString(R.string.bc_update_user_profile_success).equals(toast()));
        assertEquals("Ayunda", RealmManager.getInstance().findSession().getPassenger().getName().getFirstName());
        assertEquals("ayunda@mail.example", Jobs.server().passenger(id).get("email").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // With the Session in Realm, the server's email and RESULT_OK updated, handing that result
        // to Home makes the menu show the first and last name: "Ayunda" plus the "Tester" surname
        // that signIn gives every passenger.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals("Ayunda Tester", ((TextView) home.findViewById(R.id.menu_name)).getText().toString());
    }

    @Test
    public void emptyFieldOrInvalidEmailIsRefusedWithAMessage() {
        ProfileActivity profile = profileScreen("+6281170002");
        fill(profile, "ayu@mail.example", "DKI Jakarta", "");
        tap(profile, R.id.btn_save);
        // An empty city is refused right after the tap, without running the looper, so the toast
        // is read at once.
        assertEquals(profile.getString(R.string.bc_error_empty_field), toast());
        fill(profile, "ayu@mail", "DKI Jakarta", "Jakarta");
        tap(profile, R.id.btn_save);
        // An email whose domain has no dot is refused only after the looper runs; afterwards the
        // server's email stays JSON null and no RESULT_OK is set.
        Jobs.waitFor(() -> "Email is not valid".equals(toast()));
        assertTrue(Jobs.server().passenger(id).get("email").isJsonNull());
        assertNotEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
    }

    @Test
    public void changedPhoneIsShownAndSentOnSave() {
        ProfileActivity profile = profileScreen("+6281170003");
        // The number is queued before the tap, so the screen the tap starts returns it; the
        // profile then shows "+" followed by the country code and the number.
        AccountKitActivity.enterPhoneNumber("62", "81170093");
        tap(profile, R.id.tv_phone);
        answer(profile);
        assertEquals("+6281170093", ((TextView) profile.findViewById(R.id.tv_phone)).getText().toString());
        fill(profile, "ayu3@mail.example", "DKI Jakarta", "Jakarta");
        tap(profile, R.id.btn_save);
        // The new number reaches the server only with the save.
        Jobs.waitFor(() -> "+6281170093".equals(Jobs.server().passenger(id).get("phone_number").getAsString()));
    }

    @Test
    public void linkedFacebookIdIsSentOnSaveAndTheButtonIsDisabled() {
        ProfileActivity profile = profileScreen("+6281170004");
        // The Facebook user is queued before the tap, as with the phone number; once linked, the
        // link button turns disabled.
        FacebookActivity.enterUser("fb-70004", "Ayu Tester", null);
        tap(profile, R.id.link_fb);
        answer(profile);
        Jobs.waitFor(() -> !profile.findViewById(R.id.link_fb).isEnabled());
        fill(profile, "ayu4@mail.example", "DKI Jakarta", "Jakarta");
        tap(profile, R.id.btn_save);
        // fbid stays JSON null, which is not a JSON primitive, until the save lands, so it is
        // polled before its value is compared.
        Jobs.waitFor(() -> Jobs.server().passenger(id).get("fbid").isJsonPrimitive());
        assertEquals("fb-70004", Jobs.server().passenger(id).get("fbid").getAsString());
    }

    /** A tap that a user repeats while the dialog says an image is still uploading. */
    private static void tapAfterUploads(View view) {
        String uploading = view.getContext().getString(R.string.please_wait_uploading_image);
        // Clicks, runs the looper and repeats every 20 ms while each click shows a new toast equal
        // to the uploading message. It stops once a click shows no new toast or a different one:
        // while an upload is in flight the tap repeats, and after it ends a save that shows
        // data_invalid stops the loop with that toast latest.
        Jobs.waitFor(() -> {
            int shown = ShadowToast.shownToastCount();
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.shownToastCount() == shown || !uploading.equals(toast());
        });
    }

    /** The camera app takes a photo into the file the dialog asked for. */
    private void photo(View side) throws Exception {
        tapAfterUploads(side);
        // The dialog starts the capture from Home, so the intent is taken from Home's queue.
        ShadowActivity.IntentForResult camera = forResult(home, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        // The file is Home's pictures directory plus the output URI's last segment; an 8 by 8 JPEG
        // written there gives the app a real image to read.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // RESULT_OK goes to Home with no data intent, since the image is already in the
        // EXTRA_OUTPUT file.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incompleteProfileIsCompletedWithIdPhotos() throws Exception {
        String id = Jobs.signIn("+6281170005", "Ayu");
        // With the profile marked as not updated, Home opens the "update_profile" dialog.
        UserPreferences.getInstance(RuntimeEnvironment.getApplication()).setProfileUpdated(false);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE so the package manager resolves a camera
        // for the dialog's capture intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        home();
        Jobs.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("update_profile") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("update_profile");
        // Runs queued work so the dialog's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();
        ((RadioButton) view.findViewById(R.id.radioFemale)).setChecked(true);
        // Both delete buttons stay hidden until their side has a photo.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.front_delete).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.back_delete).getVisibility());
        photo(view.findViewById(R.id.im_passport_front));
        photo(view.findViewById(R.id.im_passport_back));
        tapAfterUploads(view.findViewById(R.id.btn_save));
        // Both photos but no ID number: the save is refused with data_invalid.
        assertEquals(dialog.getString(R.string.data_invalid), toast());
        view.findViewById(R.id.back_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the back photo hides its delete button again.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.back_delete).getVisibility());
        ((EditText) view.findViewById(R.id.id_number)).setText("3171000005");
        tapAfterUploads(view.findViewById(R.id.btn_save));
        // An ID number but no back photo: still refused.
        assertEquals(dialog.getString(R.string.data_invalid), toast());
        photo(view.findViewById(R.id.im_passport_back));
        tapAfterUploads(view.findViewById(R.id.btn_save));
        // With gender, ID number and both photos set, the save sets the profile flag and dismisses
        // the dialog, leaving getDialog null.
        Jobs.waitFor(() -> UserPreferences.getInstance(home).isProfileUpdated() && dialog.getDialog() == null);
        JsonObject p = Jobs.server().passenger(id);
        assertEquals("female", p.get("gender").getAsString());
        assertEquals("3171000005", p.get("id_number").getAsString());
        // Both photos were uploaded, and the record stores each as a URL containing "/uploads/".
        assertTrue(p.getAsJsonObject("id_pictures").get("front").getAsString().contains("/uploads/"));
        assertTrue(p.getAsJsonObject("id_pictures").get("back").getAsString().contains("/uploads/"));
    }

    @Test
    public void languageChangeIsSavedAndTheAppRestartsAtHomeInIt() {
        String id = Jobs.signIn("+6281170006", "Ayu");
        home();
        tap(home, R.id.tv_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(home, SettingActivity.class)).setup().get();
        // English is the starting language, shown by the flag the settings screen draws.
        assertEquals(R.drawable.ic_english_flag, shadowOf(((ImageView) setting.findViewById(R.id.img_country)).getDrawable()).getCreatedFromResId());
        tap(setting, R.id.language_setting);
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class,
                started(setting, LanguageSettingActivity.class)).setup().get();
        try {
            tap(language, R.id.re_malaysia);
            // Polled until LocaleManager reports "ms"; the server record's lang is then "ms" too.
            Jobs.waitFor(() -> "ms".equals(LocaleManager.getInstance().getLanguage(language)));
            assertEquals("ms", Jobs.server().passenger(id).get("lang").getAsString());
            Intent restart = started(language, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK clears the task, so no screen in the old language stays
            // behind the restarted Home.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            HomeActivity again = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
            assertEquals("ms", again.getResources().getConfiguration().locale.getLanguage());
            // The restarted Home reads Malay resources, giving "Ke mana?" for the where-to label.
            assertEquals("Ke mana?", ((TextView) again.findViewById(R.id.tv_where_to)).getText().toString());
            // On to Indonesian through the same screens: Android's resource qualifier for it is "in".
            tap(again, R.id.tv_setting);
            SettingActivity settingMs = Robolectric.buildActivity(SettingActivity.class, started(again, SettingActivity.class)).setup().get();
            tap(settingMs, R.id.language_setting);
            LanguageSettingActivity languageMs = Robolectric.buildActivity(LanguageSettingActivity.class,
                    started(settingMs, LanguageSettingActivity.class)).setup().get();
            tap(languageMs, R.id.re_indonesia);
            Jobs.waitFor(() -> "in".equals(LocaleManager.getInstance().getLanguage(languageMs)));
            HomeActivity indonesian = Robolectric.buildActivity(HomeActivity.class, started(languageMs, HomeActivity.class)).setup().get();
            // Indonesian resources give "Mau ke mana?" for the same label.
            assertEquals("Mau ke mana?", ((TextView) indonesian.findViewById(R.id.tv_where_to)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so later tests don't start in Malay or
            // Indonesian.
            LocaleManager.getInstance().setLanguage(RuntimeEnvironment.getApplication(), "en");
        }
    }
}
