/*
 * Sign-up screen that collects a new passenger's details and posts them to the API. onCreate binds
 * views, fills fields from the launching intent and starts location updates; stored coordinates
 * let the presenter look up the country, and that code switches the province input between a
 * spinner and a text field and is checked again when submitting. signUp validates the form, shows
 * a loading dialog and calls createPassenger with this activity as callback, and onResponse stores
 * the session and leads home. The Account Kit phone flow comes back through onActivityResult and
 * fills the phone field.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.Profile;
import com.ralravik.bitcar.user.model.SessionResponse;
import com.ralravik.bitcar.user.model2.PersonName;
import com.ralravik.bitcar.user.model2.UserProfileRequest;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.EmailValidator;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.LoginType;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import retrofit2.Response;

public class SignUpActivity extends BCActivity<SignUpView, SignUpPresenter> implements SignUpView, ApiCallback {

    Spinner spinnerGender;
    EditText etPhone;

    EditText etFirstName;
    EditText etLastName;
    EditText etEmail;
    EditText etSignUpId;
    EditText etProvince;
    EditText etCity;
    EditText etReferralCode;

    Spinner spinnerProvince;
    FrameLayout flProvince;
    /**
     * Empty until onCountryChanged; an empty code compares unequal to ID, so signUp then takes the
     * text-field province path.
     */
    private String countryCode = "";
    /**
     * Read in populateFromIntent; only startWithPassenger supplies it. When it carries a Google
     * id, signUp sends that as the request's id token.
     */
    private Profile passengerInfo;
    /**
     * Built once and reused; a failure while it is already open leaves it as is, so repeated
     * failures never stack dialogs.
     */
    private AlertDialog countryDialog;
    /**
     * Stays null when fine-location permission is missing, which is why onDestroy checks it before
     * removing updates.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * One listener instance serves both the update request and the last-location task, so
     * onDestroy removes the same object that was registered.
     */
    private final DeviceLocationListener locationListener = new DeviceLocationListener(this);

    /**
     * All three launchers set invite_code and is_edit_invite_code for populateFromIntent;
     * CLEAR_TOP closes activities above an existing SignUpActivity in the task.
     */
    public static void startWithPassenger(Activity activity, Profile passengerInfo, String phoneNumber, String inviteCode, boolean isEditInviteCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("passenger_info", passengerInfo);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("is_edit_invite_code", isEditInviteCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Carries a Facebook id that signUp copies into the request; with no passenger info the email
     * field stays editable.
     */
    public static void startWithFbId(Activity activity, String fbId, String inviteCode, boolean isEditInviteCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra(IntentKeys.FB_ID, fbId);
        intent.putExtra("is_edit_invite_code", isEditInviteCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Only the invite code is passed, so every profile field is typed by the user.
     */
    public static void startWithInviteCode(Activity activity, String invCode, boolean isEditInviteCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("invite_code", invCode);
        intent.putExtra("is_edit_invite_code", isEditInviteCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The message is built from the Invalid_profile_message format and the field's hint, so each
     * validated field needs a hint in the layout.
     */
    private void showInvalidField(EditText editText) {
        showToast(String.format(getString(R.string.Invalid_profile_message),
                editText.getHint().toString()));
    }

    /**
     * Takes the device's position from the fused location client, as Home does: the last known
     * one is stored before the first country check, later ones for the dialog's retry.
     */
    private void locateDevice() {
        // Without permission no updates are requested; checkLocation then uses whatever
        // coordinates are already stored, or shows the country dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocation();
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The interval is in milliseconds, so a new high-accuracy fix is requested about every 15
        // seconds.
        fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(15000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationListener, null);
        // Registering with the activity ties the listener to this screen's lifecycle, so a late
        // result is not delivered after it stops.
        fusedLocationClient.getLastLocation().addOnCompleteListener(this, locationListener);
    }

    /**
     * Saves the fix as two strings that checkLocation reads back as Doubles; a null location,
     * which getLastLocation gives when no fix is cached, leaves stored values unchanged.
     */
    void storePosition(Location location) {
        if (location == null) return;
        UserPreferences.getInstance(this).setLatitude(String.valueOf(location.getLatitude()));
        UserPreferences.getInstance(this).setLongitude(String.valueOf(location.getLongitude()));
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic updates so the listener no longer receives fixes once the screen is
        // gone.
        if (fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * Both coordinates must be stored; fetchCountry then shows progress and answers through
     * onCountryChanged or onCountryUnknown. If either is missing the retry dialog appears, and its
     * OK calls this method again.
     */
    final void checkLocation() {
        Double latitude = UserPreferences.getInstance(this).getLatitude();
        Double longitude = UserPreferences.getInstance(this).getLongitude();

        if (latitude != null && longitude != null) {
            presenter.fetchCountry(this);
        } else {
            showCountryError();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: first name, last
     * name, phone, email format, id number, city, then province after part of the request is
     * filled; an early return just discards the request.
     */
    void signUp() {
        UserProfileRequest request = new UserProfileRequest();
        if (TextUtils.isEmpty(etFirstName.getText().toString())) {
            showInvalidField(etFirstName);
            return;
        }

        if (TextUtils.isEmpty(etLastName.getText().toString())) {
            showInvalidField(etLastName);
            return;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showInvalidField(etPhone);
            return;
        }

        if (!EmailValidator.isValid(etEmail.getText().toString())) {
            showToast(getString(R.string.Invalid_email_message));
            return;
        }

        if (TextUtils.isEmpty(etSignUpId.getText().toString())) {
            showInvalidField(etSignUpId);
            return;
        }

        if (TextUtils.isEmpty(etCity.getText().toString())) {
            showInvalidField(etCity);
            return;
        }

        if (passengerInfo != null && !TextUtils.isEmpty(passengerInfo.getGoogleId())) {
            request.setIdToken(passengerInfo.getGoogleId());
        }

        request.setName(new PersonName(etFirstName.getText().toString(), etLastName.getText().toString()));
        request.setPhoneNumber(etPhone.getText().toString());
        request.setEmail(etEmail.getText().toString());
        request.setIdNumber(etSignUpId.getText().toString());
        // For code ID, in any letter case, the province comes from the spinner that
        // onCountryChanged made visible; any other code, including the empty default, reads the
        // text field. Both failures show etProvince's hint.
        if ("ID".equals(countryCode.toUpperCase())) {
            if (TextUtils.isEmpty(spinnerProvince.getSelectedItem().toString())) {
                showInvalidField(etProvince);
                return;
            }
            request.setProvince(spinnerProvince.getSelectedItem().toString());
        } else {
            if (TextUtils.isEmpty(etProvince.getText().toString())) {
                showInvalidField(etProvince);
                return;
            }

            request.setProvince(etProvince.getText().toString());
        }

        request.setCity(etCity.getText().toString());
        // With no invite_code extra the field was set to empty, so an empty string is sent.
        request.setReferralCode(etReferralCode.getText().toString());
        // The selected entry of R.array.genders is sent in lower case, so an entry Male would be
        // sent as male.
        request.setGender(spinnerGender.getSelectedItem().toString().toLowerCase());

        // Of the three launchers, only startWithFbId sets this extra.
        if (getIntent().hasExtra(IntentKeys.FB_ID)) {
            request.setFbid(getIntent().getStringExtra(IntentKeys.FB_ID));
        }

        // The loading dialog is hidden by onResponse, onFailure or onError.
        LoadingDialog.show(this, getResources().getString(R.string.signing_in));

        // This activity is the ApiCallback, so the outcome arrives in onResponse, onFailure or
        // onError.
        ApiClient.getInstance().createPassenger(request, this);
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.hide();
        Logger.log("" + tag);
    }

    /**
     * A null body returns silently with no navigation. Code 2014 goes back without reaching home;
     * 2012 stores the session and shows a dialog whose OK goes home.
     */
    @Override
    public void onResponse(Object tag, Response rawResponse) {
        LoadingDialog.hide();
        SessionResponse response = (SessionResponse) rawResponse.body();
        if (response == null) return;

        if (response.getData() != null) {
            if (response.getData().getCode() == 2014) {
                onBackPressed();
                return;
            } else if (response.getData().getCode() == 2012) {
                // The message uses the returned passenger's full name, so code 2012 requires data
                // carrying a passenger with a name.
                showMessageDialog(getString(R.string.phone_link_to_google, response.getData().getPassenger().getName().getFullName()));
            }

            // Every non-null data other than code 2014 is saved to Realm, and the current
            // authorization is stored under the _e key, before any navigation.
            RealmManager.getInstance().saveItem(response.getData());
            UserPreferences.getInstance(this).putString("_e", ApiClient.getAuthorization());
            // Returning here leaves navigation to GoHomeListener on the dialog's OK; any other
            // code falls through and goes home at once.
            if (response.getData().getCode() == 2012) return;
        }
        // Also reached when data is null, so a body without data still leaves the screen.
        goToHome();
    }

    @Override
    public void onError(String message) {
        showToast(message);
        LoadingDialog.hide();
    }

    /**
     * Both spinners are filled from string-array resources; the province spinner is filled even
     * while hidden, so a country result only has to change visibility.
     */
    private void setupSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.genders, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);

        ArrayAdapter<CharSequence> provinceAdapter = ArrayAdapter.createFromResource(this,
                R.array.indo_province, android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProvince.setAdapter(provinceAdapter);
    }

    /**
     * Called by the login-link click; it returns to the previous screen rather than starting a new
     * one.
     */
    void allreadyId() {
        onBackPressed();
    }

    /**
     * Name fields are copied only when the passenger has an email, and that email is then locked
     * with setEnabled(false). Without passenger info all three fields stay empty and editable.
     */
    private void populateFromIntent() {
        passengerInfo = getIntent().getParcelableExtra("passenger_info");
        if (passengerInfo != null) {
            if (!TextUtils.isEmpty(passengerInfo.getEmail())) {
                etEmail.setText(passengerInfo.getEmail());
                etEmail.setEnabled(false);
                if (!TextUtils.isEmpty(passengerInfo.getFirstName()))
                    etFirstName.setText(passengerInfo.getFirstName());
                if (!TextUtils.isEmpty(passengerInfo.getLastName()))
                    etLastName.setText(passengerInfo.getLastName());
            }
        }

        // A non-empty phone extra is written here; a later Account Kit login can overwrite it.
        String phoneNumber = getIntent().getStringExtra("phone_number");
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
        }

        String invCode = getIntent().getStringExtra("invite_code");
        // A missing extra is null, and setText(null) leaves the field empty.
        etReferralCode.setText(invCode);

        // The default is false, so a launch without this extra also locks the referral field.
        if (!getIntent().getBooleanExtra("is_edit_invite_code", false)) {
            lockInput(etReferralCode);
        }
    }

    private void showCountryError() {
        // No dialog is shown on a screen that is already closing.
        if (isFinishing()) return;

        if (countryDialog == null) {
            // Not cancelable, so OK is the only way out, and it retries through
            // RetryLocationListener.
            countryDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.can_not_determine_your_country)
                    .setPositiveButton(R.string.ok, new RetryLocationListener(this))
                    .setCancelable(false)
                    .create();
        }

        if (!countryDialog.isShowing()) {
            countryDialog.show();
        }
    }

    @Override
    public void onCountryChanged(String countryInfo) {
        countryCode = countryInfo;
        if (isFinishing()) return;

        if ("ID".equals(countryCode.toUpperCase())) {
            etProvince.setVisibility(View.GONE);
            flProvince.setVisibility(View.VISIBLE);
        } else {
            etProvince.setVisibility(View.VISIBLE);
            flProvince.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCountryUnknown() {
        if (isFinishing()) return;

        showCountryError();
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the whole task before Home starts, so this screen and those
     * below it leave the back stack.
     */
    final void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Not cancelable, so OK is the only exit and always leads home through GoHomeListener; by the
     * time it can be pressed, onResponse has already saved the session.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.ok), new GoHomeListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected SignUpPresenter createPresenter() {
        presenter = new SignUpPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectSignUp(presenter);
        return presenter;
    }

    /**
     * Asks Account Kit for a phone login with a token response; SignInActivity's request code lets
     * onActivityResult recognise the result.
     */
    void loginWithFacebook() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder
                = new com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder(
                LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);

        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, SignInActivity.ACCOUNT_KIT_REQUEST_CODE);
    }


    /**
     * Sets the header view with id cards_all to the sign-up title in black.
     */
    public void setupTitle() {
        TextView textView = findViewById(R.id.cards_all);
        textView.setText(R.string.sign_up);
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    public void setupLoginLink() {
        String link = getString(R.string.login_hear);

        SpannableString content = new SpannableString(link);
        // The span runs from index 18 to the end, so every translation of login_hear must have at
        // least 18 characters or setSpan throws.
        content.setSpan(new UnderlineSpan(), 18, link.length(), 0);
        TextView textView = findViewById(R.id.signup_to_login);
        textView.setText(content);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String toastMessage = null;
        if (requestCode == SignInActivity.ACCOUNT_KIT_REQUEST_CODE && data != null) { // confirm that this response matches your request
            com.facebook.accountkit.AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");

            // Error is checked before cancellation and cancellation before success, and every
            // branch sets toastMessage for the long toast below.
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();

                showToast(toastMessage);
            } else if (loginResult.wasCancelled()) {
                toastMessage = getResources().getString(R.string.login_cancelled);

                showToast(toastMessage);
            } else {
                // With a token the phone number is fetched asynchronously and lands in etPhone
                // through PhoneNumberCallback; otherwise only the first ten characters of the
                // authorization code are shown.
                if (loginResult.getAccessToken() != null) {
                    toastMessage = getResources().getString(R.string.success) + loginResult.getAccessToken().getAccountId();
                    fetchAccountKitPhone();
                } else {
                    String resultPrefix = loginResult.getAuthorizationCode().substring(0, 10);
                    toastMessage = getString(R.string.success_message, resultPrefix);
                }
            }


            // Surface the result to your user in an appropriate way.
            Toast.makeText(
                    SignUpActivity.this,
                    toastMessage,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void fetchAccountKitPhone() {
        // Account Kit hands the logged-in account to PhoneNumberCallback, which fills etPhone or
        // logs the error.
        com.facebook.accountkit.AccountKit.getCurrentAccount(new PhoneNumberCallback(this));
    }

    /**
     * TYPE_NULL keeps the soft keyboard from editing, KeyBlockListener consumes hardware keys, and
     * the text already set stays in place.
     */
    void lockInput(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
        editText.setTextIsSelectable(false);
        editText.setOnKeyListener(new KeyBlockListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        bindViews();
        setupTitle();
        setupLoginLink();
        setupSpinners();
        populateFromIntent();
        locateDevice();
    }
}
