/*
 * Lets the signed-in passenger view and edit their profile. On create, the form is filled from the
 * passenger in the stored Realm session, and wallet balances are read from stored Wallet rows.
 * Saving checks that the required fields are non-blank, then sends an update through ApiClient. A
 * successful reply replaces the stored Session and sets RESULT_OK. Facebook linking and Account
 * Kit phone login run as separate flows. Both return through onActivityResult, which first
 * forwards every result to the Facebook callbackManager, so that manager must be created before
 * any result can arrive.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.ProfileResponse2;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.model2.PersonName;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.LocaleManager;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.LoginType;

import java.util.Arrays;
import java.util.List;

/**
 * Profile editing screen. It fills the form from the stored session's passenger, shows wallet
 * balances, and sends updates through ApiClient, whose results come back to this class as the
 * ApiCallback.
 */
public class ProfileActivity extends BaseActivity
    implements View.OnClickListener, ApiCallback{

  /**
   * Shown only when the stored passenger has no Facebook id, as set in onCreate.
   */
  TextView fbLinkAccount;

  View contentView;

  EditText etFirstName;

  EditText etLastName;

  EditText etEmail;

  EditText etProvince;

  EditText etCity;

  EditText etUserId;

  ImageView ivUser;

  TextView tvUserName;

  TextView tvPhone;

  TextView btnSave;

  /**
   * Sent as the request's fbid in onSaveUserProfile.
   */
  String referrer;

  /**
   * Created in onCreate before registerFacebookCallback uses it, and read in onActivityResult.
   */
  private com.facebook.CallbackManager callbackManager;

  /**
   * The fragment starts this activity, so the result set in onResponse (RESULT_OK) goes to that
   * fragment's onActivityResult under requestCode.
   */
  public static void start(android.support.v4.app.Fragment fragment, int requestCode) {
    Intent intent = new Intent(fragment.getActivity(), ProfileActivity.class);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Asks the Graph API for only the id, name and link of the token's user. The request runs
   * asynchronously, and its result goes to a ProfileFacebookGraphCallback that holds this
   * activity.
   */
  void fetchFacebookProfile(com.facebook.AccessToken accessToken) {
    com.facebook.GraphRequest request =
        com.facebook.GraphRequest.newMeRequest(accessToken, new ProfileFacebookGraphCallback(this));

    Bundle parameters = new Bundle();
    parameters.putString("fields", "id,name,link");
    request.setParameters(parameters);
    request.executeAsync();
  }

  /**
   * Called only after a successful Account Kit login in onActivityResult. The current account
   * arrives asynchronously in a ProfilePhoneCallback.
   */
  private void fetchAccountKitAccount() {
    com.facebook.accountkit.AccountKit.getCurrentAccount(new ProfilePhoneCallback(this));
  }

  /**
   * Both balances are set to 0 first, so they still read 0 when Realm holds no wallets or none of
   * a matching type. Type "1" fills the top-up line and type "2" the referral line, and other
   * types are ignored. If two wallets share a type, the later one in the list wins.
   */
  private void loadWalletBalances() {
    TextView tvTopUpBalance = findViewById(R.id.tv_top_up_wallet_balance);
    TextView tvReferralBalance = findViewById(R.id.tv_referral_wallet_balance);

    tvReferralBalance.setText(getString(R.string.rm_referral_wallet, String.valueOf(0)));
    tvTopUpBalance.setText(getString(R.string.rm_top_up_wallet, String.valueOf(0)));

    List<Wallet> wallets = RealmManager.getInstance().findAll(Wallet.class);
    if (wallets != null && !wallets.isEmpty()) {
      for (Wallet wallet : wallets) {
        if (wallet.getType().equals("1")) {
          tvTopUpBalance.setText(getString(R.string.rm_top_up_wallet,
              AmountFormatter.format(wallet.getBalance())));
        } else if (wallet.getType().equals("2")) {
          tvReferralBalance.setText(getString(R.string.rm_referral_wallet,
              AmountFormatter.format(wallet.getBalance())));
        }
      }
    }
  }

  private void setupAppBarListener() {
    AppBarLayout appBarLayout = findViewById(R.id.app_bar);
    appBarLayout.addOnOffsetChangedListener(new ProfileAppBarOffsetListener(this));
  }

  /**
   * Each of the five fields must hold at least one non-space character after trimming, so a city
   * of "   " fails. The user ID and the phone number are not checked.
   */
  private boolean isFormValid() {
    return !TextUtils.isEmpty(etFirstName.getText().toString().trim())
        && !TextUtils.isEmpty(etLastName.getText().toString().trim())
        && !TextUtils.isEmpty(etEmail.getText().toString().trim())
        && !TextUtils.isEmpty(etProvince.getText().toString().trim())
        && !TextUtils.isEmpty(etCity.getText().toString().trim());
  }

  /**
   * The form keeps its contents so the user can retry. Only the analytics failure code is
   * recorded, and no toast is shown.
   */
  @Override public void onFailure(Object tag) {
    // Update user information failed.
    LoadingDialog.hide();

    Bundle bundle = new Bundle();
    bundle.putDouble("success", AnalyticsEvents.failureCode);
    CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.updateProfileKey, bundle);
  }

  /**
   * If the body is null, unsuccessful or has no data, only the dialog is hidden, with no toast and
   * no result set.
   */
  @Override public void onResponse(Object tag, retrofit2.Response apiResponse) {
    LoadingDialog.hide();
    ProfileResponse2 response = (ProfileResponse2) apiResponse.body();
    if (response != null && response.isSuccess() && response.getData() != null) {
      Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
      session.setPassenger(response.getData());

      // The stored Session is replaced by the updated copy.
      RealmManager.getInstance().deleteAllOf(Session.class);
      RealmManager.getInstance().saveItem(session);

      showToast(getString(R.string.bc_update_user_profile_success));
      // The result is set but the activity stays open, so the starting fragment receives RESULT_OK
      // only when the user leaves.
      setResult(RESULT_OK);

      Bundle bundle = new Bundle();
      bundle.putDouble("success", AnalyticsEvents.successCode);
      CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.updateProfileKey, bundle);
    }
  }

  /**
   * Unlike onFailure, this shows the message to the user and records no analytics event.
   */
  @Override public void onError(String message) {
    LoadingDialog.hide();
    showToast(message);
  }

  /**
   * The login outcome returns through onActivityResult to callbackManager, which passes it to the
   * callback registered in registerFacebookCallback.
   */
  void linkFB() {
    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
  }

  /**
   * Starts the Account Kit phone-number flow with a token response. It reuses SignInActivity's
   * request code, which onActivityResult checks to recognise the result.
   */
  void loginWithFacebook() {
    Intent intent = new Intent(this, AccountKitActivity.class);
    com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
        new com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
            AccountKitActivity.ResponseType.TOKEN);

    intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());

    startActivityForResult(intent, SignInActivity.ACCOUNT_KIT_REQUEST_CODE);
  }

  /**
   * Must run after callbackManager is created, which onCreate ensures. Otherwise the callback
   * would be registered on a null manager.
   */
  public void registerFacebookCallback() {
    com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new ProfileFacebookLoginCallback(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every result goes to callbackManager, Account Kit results included. The manager passes on
    // only the results it recognises, and Facebook login needs this step to reach its callback.
    callbackManager.onActivityResult(requestCode, resultCode, data);

    if (requestCode == SignInActivity.ACCOUNT_KIT_REQUEST_CODE && data != null) { // confirm that this response matches your request
      com.facebook.accountkit.AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
      // An error, a cancellation or a missing token is dropped without any message.
      if (loginResult.getError() == null && !loginResult.wasCancelled() && loginResult.getAccessToken() != null) {
        // Success login process
        fetchAccountKitAccount();
      }
    }
  }

  /**
   * Only the toolbar navigation icon is given this listener in onCreate, so any click here acts as
   * Back.
   */
  @Override public void onClick(View view) {
    onBackPressed();
  }

  /**
   * bindViews must run before any view field is touched, and callbackManager must exist before
   * registerFacebookCallback.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(this);

    bindViews();
    callbackManager = com.facebook.CallbackManager.Factory.create();

    setupAppBarListener();
    registerFacebookCallback();

    // The stored session is looked up twice; the second call repeats the query rather than reusing the
    // first result.
    if (RealmManager.getInstance().findSession() != null) {
      UserProfile passenger = RealmManager.getInstance().findSession().getPassenger();

      if (passenger != null) {
        // A passenger with no name gets blank name fields rather than a crash.
        etFirstName.setText(passenger.getName() != null ? passenger.getName().getDisplayFirstName() : "");
        etLastName.setText(passenger.getName() != null ? passenger.getName().getDisplayLastName() : "");
        tvUserName.setText(passenger.getName() != null ? passenger.getName().getDisplayFullName() : "");
        etEmail.setText(passenger.getEmail());
        tvPhone.setText(passenger.getPhoneNumber());
        etUserId.setText(passenger.getIdNumber());
        etProvince.setText(passenger.getProvince());
        etCity.setText(passenger.getCity());

        // The picture loads only when a URL is present, cropped to a circle with the default
        // avatar as placeholder. Otherwise the layout's image stays.
        if (!TextUtils.isEmpty(passenger.getPicture())) {
          com.bumptech.glide.Glide.with(this).load(passenger.getPicture()).apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
              .into(ivUser);
        }

        fbLinkAccount.setVisibility(TextUtils.isEmpty(passenger.getFbid()) ? View.VISIBLE : View.GONE);
      }
    }

    loadWalletBalances();
    CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.editProfileScreen);
  }

  /**
   * Builds the update from trimmed field values. The phone number comes from the read-only phone
   * label, the language from LocaleManager and the fbid from referrer; the user ID field is not
   * sent. The reply returns to this activity's ApiCallback methods, which hide the loading dialog.
   * Invalid input only shows a toast and sends nothing.
   */
  void onSaveUserProfile() {
    if (isFormValid()) {
      com.ralravik.bitcar.user.model2.UserProfile request = new com.ralravik.bitcar.user.model2.UserProfile();
      request.setPhoneNumber(tvPhone.getText().toString().trim());
      request.setEmail(etEmail.getText().toString().trim());
      request.setProvince(etProvince.getText().toString().trim());
      request.setCity(etCity.getText().toString().trim());
      request.setName(new PersonName(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim()));
      request.setLang(LocaleManager.getInstance().getLanguage(this));
      request.setFbid(referrer);

      if (getCurrentFocus() != null) {
        getCurrentFocus().clearFocus();
      }

      LoadingDialog.show(this, getString(R.string.updating));
      ApiClient.getInstance().updatePassenger(request, this);
    } else {
      showToast(getString(R.string.bc_error_empty_field));
    }
  }
}
