/*
 * Collects a passenger's sign-up details, checks them and sends them to the server through
 * ApiClient.createPassenger, with this activity as the ApiCallback. onCreate calls bindViews
 * before the setup steps because they all read the bound view fields; loadPassengerInfo then
 * prefills fields from intent extras. signUp checks fields in order and stops at the first failure
 * with a toast. When every check passes it shows a loading dialog, which onResponse, onError and
 * onFailure each dismiss. The app language decides whether the province comes from a spinner or a
 * text field, and signUp and loadPassengerInfo apply the same "in" test. A phone login through
 * Account Kit can also be started, and its result is handled in onActivityResult.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.model.Profile;
import com.ralravik.bitcar.user.model.SessionResponse;
import com.ralravik.bitcar.user.model2.PersonName;
import com.ralravik.bitcar.user.model2.UserProfileRequest;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.EmailValidator;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.LocaleManager;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.ralravik.bitcar.user.utils.Logger;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

public class SignUpActivity extends BaseActivity implements ApiCallback {

  /**
   * These fields are assigned by SignUpActivity_ViewBinding, so nothing may read them before
   * bindViews in onCreate.
   */
  EditText etPhone;
  Spinner spinnerGender;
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
   * Profile passed in the "passenger_info" extra; null when the extra is absent, and every reader
   * checks for null before use.
   */
  private Profile passengerInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in);
    bindViews();

    setupTitle();

    setupLinkText();

    setupSpinners();

    loadPassengerInfo();
  }

  private void showInvalidField(EditText editText) {
    showToast(String.format(getString(R.string.Invalid_profile_message), editText.getHint().toString()));
  }

  /**
   * Checks run top to bottom and return at the first problem, so one tap shows at most one toast;
   * the request is only filled and sent once every check passes.
   */
  void signUp() {
    final UserProfileRequest profile = new UserProfileRequest();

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
    // Email is checked by EmailValidator rather than for emptiness, and it uses its own message
    // instead of the field hint.
    if (!EmailValidator.isValid(etEmail.getText().toString())) {
      showToast(getString(R.string.Invalid_email_message));

      return;
    }
    if (TextUtils.isEmpty(etSignUpId.getText().toString())) {
      showInvalidField(etSignUpId);
      return;
    }
    // Province text is only required when the language is not "in"; for "in" the value comes from
    // spinnerProvince instead.
    if (!LocaleManager.getInstance().getLanguage(this).equals("in") && TextUtils.isEmpty(etProvince.getText().toString())) {
      showInvalidField(etProvince);
      return;
    }
    if (TextUtils.isEmpty(etCity.getText().toString())) {
      showInvalidField(etCity);
      return;
    }

    // A stored Google id is sent as the id token only when it is non-empty; otherwise the token is
    // left unset.
    if (passengerInfo != null && !TextUtils.isEmpty(passengerInfo.getGoogleId())) {
      profile.setIdToken(passengerInfo.getGoogleId());
    }

    profile.setName(new PersonName(etFirstName.getText().toString(), etLastName.getText().toString()));
    profile.setPhoneNumber(etPhone.getText().toString());
    profile.setEmail(etEmail.getText().toString());
    profile.setIdNumber(etSignUpId.getText().toString());
    // This uses the same language test as the validation, so the value sent is the one that was
    // checked: the spinner's selected item for "in", the text field otherwise.
    profile.setProvince((LocaleManager.getInstance().getLanguage(this).equals("in") ? spinnerProvince.getSelectedItem() : etProvince.getText())
      .toString());
    profile.setCity(etCity.getText().toString());
    profile.setReferralCode(etReferralCode.getText().toString());
    // The gender label is lower-cased before sending, so a label such as "Female" goes out as
    // "female".
    profile.setGender(spinnerGender.getSelectedItem().toString().toLowerCase());

        // The Facebook id is copied only when the launching intent carries that extra.
        if (getIntent().hasExtra(IntentKeys.FB_ID)) {
          profile.setFbid(getIntent().getStringExtra(IntentKeys.FB_ID));
        }

    // The dialog stays up until onResponse, onFailure or onError dismisses it.
    LoadingDialog.show(this, getResources().getString(R.string.server_client_id));
    // The result arrives later in onResponse, onError or onFailure on this activity.
    ApiClient.getInstance().createPassenger(profile, this);

  }

  /**
   * Both spinners are filled from string-array resources with the platform's simple item layouts;
   * the province spinner is filled even when it stays hidden.
   */
  private void setupSpinners() {
    final ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.genders, android.R.layout.simple_spinner_item);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerGender.setAdapter(spinnerAdapter);

    final ArrayAdapter<CharSequence> provinceSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.indo_province, android.R.layout.simple_spinner_item);
    provinceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerProvince.setAdapter(provinceSpinnerAdapter);
  }

  private void loadPassengerInfo() {
    passengerInfo = getIntent().getParcelableExtra("passenger_info");

    // Prefill only happens when the passed profile has an email, and the email field is then
    // disabled so the address cannot be edited here.
    if (passengerInfo != null && !TextUtils.isEmpty(passengerInfo.getEmail())) {
      etEmail.setText(passengerInfo.getEmail());
      etEmail.setEnabled(false);
      if (!TextUtils.isEmpty(passengerInfo.getLastName())) {
        etFirstName.setText(passengerInfo.getLastName());
      }
      if (!TextUtils.isEmpty(passengerInfo.getPhoneNumber())) {
        etLastName.setText(passengerInfo.getPhoneNumber());
      }
    }

    // The phone field is set only for a non-empty extra, so a missing extra leaves the layout's
    // content.
    String phone = getIntent().getStringExtra("phone_number");
    if (!TextUtils.isEmpty(phone)) {
      etPhone.setText(phone);
    }

    // The invite code is set even when the extra is missing, which leaves the field empty; the
    // field stays editable only when "is_edit_invite_code" is true, and it is locked by default.
    String inviteCode = getIntent().getStringExtra("invite_code");
    etReferralCode.setText(inviteCode);
    if (!getIntent().getBooleanExtra("is_edit_invite_code", false)) {
      disableTextInput(etReferralCode);
    }

    // Exactly one of the two province inputs is shown, matching the check that signUp applies.
    if (LocaleManager.getInstance().getLanguage(this).equals("in")) {
      etProvince.setVisibility(View.GONE);
      flProvince.setVisibility(View.VISIBLE);
    } else {
      etProvince.setVisibility(View.VISIBLE);
      flProvince.setVisibility(View.GONE);
    }
  }

  public void setupTitle() {
    TextView title = findViewById(R.id.cards_all);
    title.setText(R.string.select_payment_option_message);
    title.setTextColor(getResources().getColor(R.color.black));
  }

  public void setupLinkText() {

    String text = getString(R.string.link_from_facebook);
    SpannableString ss = new SpannableString(text);
    // The underline runs from character 18 to the end of the resource text, so that string must be
    // at least 18 characters long or setSpan throws.
    ss.setSpan(new UnderlineSpan(), 18, text.length(), 0);

    TextView signupNext = findViewById(R.id.signup_next);
    signupNext.setText(ss);
    signupNext.setTextColor(getResources().getColor(R.color.white));

  }

  /**
   * Leaves sign-up by the same path as the back key.
   */
  void allreadyId() {
    onBackPressed();
  }

  /**
   * Starts Account Kit phone login asking for a token response; the result returns to
   * onActivityResult under SignInActivity.ACCOUNT_KIT_REQUEST_CODE.
   */
  void loginWithFacebook() {
    final Intent intent = new Intent(this, AccountKitActivity.class);
    AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration
      .AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
    intent.putExtra(
      AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
      configurationBuilder.build());
    startActivityForResult(intent, SignInActivity.ACCOUNT_KIT_REQUEST_CODE);
  }

  /**
   * Fetches the current Account Kit account; SignUpFacebookCallback receives the result and holds
   * a reference to this activity.
   */
  private void initAccountKit() {
    com.facebook.accountkit.AccountKit.getCurrentAccount(new SignUpFacebookCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the Account Kit request is handled here; any other request code gets just the
    // superclass call.
    if (requestCode == SignInActivity.ACCOUNT_KIT_REQUEST_CODE) {

      final com.facebook.accountkit.AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
      String toastMessage;
      // Error is tested first, then cancel, then success, so a result that carries an error is
      // never treated as cancelled or successful.
      if (loginResult.getError() != null) {
        toastMessage = loginResult.getError().getErrorType().getMessage();
        showToast(toastMessage);
      } else if (loginResult.wasCancelled()) {
        toastMessage = getResources().getString(R.string.languages_name);
        showToast(toastMessage);
      } else {

        // With an access token the account is fetched through initAccountKit. Without one, the
        // message shows the first 10 characters of the authorization code, which must therefore be
        // at least 10 long.
        if (loginResult.getAccessToken() != null) {
          toastMessage = getResources().getString(R.string.share) + loginResult.getAccessToken().getAccountId();
          initAccountKit();
        } else {
          toastMessage = getString(R.string.share_using, loginResult.getAuthorizationCode().substring(0, 10));
        }
      }

      // One long toast reports the outcome chosen by the branches above.
      Toast.makeText(
        this,
        toastMessage,
        Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onResponse(Object tag, retrofit2.Response response) {
    // The loading dialog shown by signUp is dismissed first, on every response, including one with
    // an empty body.
    LoadingDialog.dismiss();
    final SessionResponse authResponse = (SessionResponse) response.body();

    // Retrofit gives a null body for error statuses, and a null body ends handling here with no
    // navigation.
    if (authResponse == null) return;

    RealmManager.getInstance().saveItem(authResponse.getData());

    if (authResponse.getData() != null) {

      // Code 2014 returns via back and skips going home; code 2012 shows the payment alert and
      // then continues like any other code.
      if (authResponse.getData().getCode() == 2014) {
        onBackPressed();
        return;

      } else if (authResponse.getData().getCode() == 2012) {
        showPaymentAlert(getString(R.string.pay_by, authResponse.getData().getPassenger().getName().getFullName()));
      }

      // The current ApiClient authorization value is stored under the "_e" key, but only when the
      // response has data.
      dataManager.putString("_e", ApiClient.getAuthorization());
    }

    // Reached for every non-null body except code 2014, even when the data is null.
    goToHome();
  }

  @Override
  public void onError(String message) {

    showToast(message);
    LoadingDialog.dismiss();

  }

  @Override
  public void onFailure(Object errorObject) {
    LoadingDialog.dismiss();
    Logger.log("" + errorObject);
  }

  /**
   * NEW_TASK with CLEAR_TASK starts Home as the only activity in a fresh task, so back from Home
   * does not return to sign-up.
   */
  final void goToHome() {
    final Intent intent = new Intent(SignUpActivity.this, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

/**
 * Makes the field read-only and swallows the enter key.
 */

  void disableTextInput(EditText editText) {
    // TYPE_NULL stops the keyboard from editing the field. The key listener consumes enter
    // presses, and other keys return false so they pass through.
    editText.setInputType(InputType.TYPE_NULL);
    editText.setTextIsSelectable(false);
    editText.setOnKeyListener(new View.OnKeyListener() {

      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
          (keyCode == KeyEvent.KEYCODE_ENTER)) {
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Because of setCancelable(false), back and outside taps do not close this alert; the negative
   * button's handler dismisses it.
   */
  public void showPaymentAlert(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
    builder.setMessage(message);
    builder.setCancelable(false);

    builder.setNegativeButton(getString(R.string.noteDifferentPaymentMethod), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
          dialog.dismiss();
        }
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();

  }
}
