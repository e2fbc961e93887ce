/*
 * Runs the sign-in screen, offering phone login through Account Kit, Google sign-in and a link to
 * sign-up. Each route ends in a SignInPresenter call whose callbacks come back through the
 * SignInView methods, either logging in and opening the home screen or offering registration. An
 * invite code read from a dynamic link is kept in inviteCode and passed to every sign-up route.
 * onCreate must bind views, build the Google client and start the link lookup before any button
 * can be used.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.Profile;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.model2.FacebookCredentials;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.signup.SignUpActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.LoginType;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInActivity extends BCActivity<SignInView, SignInPresenter> implements SignInView,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Request code that onActivityResult uses to recognise the Account Kit result; it must differ
	 * from the Google code.
	 */
	public static int ACCOUNT_KIT_REQUEST_CODE = 99;
	/**
	 * Request code for the Google account picker, checked separately from the Account Kit branch.
	 */
	public static int GOOGLE_SIGN_IN_REQUEST_CODE = 98;

	/**
	 * Built in configureGoogleSignIn during onCreate; signUpGoogleAccount uses it and would fail
	 * if that step were skipped.
	 */
	com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
	UserPreferences preferences;
	View signInButton;
	TextView tvAppVersion;
	/**
	 * Starts empty and may be replaced by DynamicLinkSuccessListener, possibly with null; all
	 * sign-up launches pass the current value.
	 */
	String inviteCode = "";

	/**
	 * Any ApiException from the picker becomes a generic login-failed toast, and only a returned
	 * account's ID token goes to the server.
	 */
	private void handleGoogleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> completedTask) {
		try {
			GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
			presenter.signInWithGoogle(account.getIdToken());
		} catch (com.google.android.gms.common.api.ApiException e) {
			// Sign in unsuccessful
			showToast(getString(R.string.login_fail));
		}
	}

	/**
	 * Copies first and last name from the nested name object into the profile's own fields before
	 * sign-up, when a profile with a name exists.
	 */
	void signUpWithPassenger(Profile account, String phoneNumber) {
		if (account != null && account.getName() != null) {
			account.setLastName(account.getName().getLastName());
			account.setFirstName(account.getName().getFirstName());
		}
		// Either account or phoneNumber may be null, depending on which dialog led here.
		SignUpActivity.startWithPassenger(this, account, phoneNumber, inviteCode, true);
	}

	/**
	 * Completes every successful login: stores the session, saves the current authorization,
	 * reports the login to analytics and opens the home screen.
	 */
	private void onLoggedIn(Session session) {
		LoadingDialog.hide();
		// A null session is not saved, and the analytics id and method fall back to empty strings
		// below.
		if (session != null) RealmManager.getInstance().saveItem(session);
		// Saves ApiClient's current authorization under the preference key "_e", so it must
		// already be set when this runs.
		preferences.putString("_e", ApiClient.getAuthorization());
		Intent intent = new Intent(this, HomeActivity.class);
		// Starting a new task and clearing the old one removes the sign-in screen from the back
		// stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String id = session != null ? session.getPassenger().getId() : "";
		Bundle params =new Bundle();
		params.putString("method", session != null ? session.getPassenger().getLoginMethod() : "");
		// The login method comes from the session's passenger, so a session without a passenger
		// would throw here.
		CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle("login",params);

		CarApplication.getInstance().getAnalyticsTracker().setUserId(id);
		startActivity(intent);
	}

	 /**
	  * Called by AccountKitPhoneListener once the phone is verified; the loading dialog stays
	  * until a callback hides it.
	  */
	 final void onAccountKitPhoneVerified(final String phoneNumber) {
		LoadingDialog.show(this, "");
		presenter.signInWithAccountKit(phoneNumber);
	}

	/**
	 * Asks Firebase for a pending dynamic link in the launch intent; both listeners are tied to
	 * this activity so they stop with it.
	 */
	private void initDynamicLinks() {
		com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.PendingDynamicLinkData> task = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
		task.addOnSuccessListener(this, new DynamicLinkSuccessListener(this));
		task.addOnFailureListener(this, new SignInFailureListener(this));
	}

	/**
	 * Queries Account Kit for the logged-in account; the result arrives asynchronously in
	 * AccountKitPhoneListener.
	 */
	private void requestAccountKitPhone() {
		com.facebook.accountkit.AccountKit.getCurrentAccount(new AccountKitPhoneListener(this));
	}

	/**
	 * Requests an ID token for the configured server client id plus the email, so the server can
	 * verify the Google account.
	 */
	private void configureGoogleSignIn() {
		GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
		builder.requestIdToken(getString(R.string.server_client_id));
		builder.requestEmail();
		googleSignInClient = GoogleSignIn.getClient(this, builder.build());
	}

	/**
	 * Closes any loading dialog, runs the base handling, then shows the server message, or the
	 * generic failure text when it is empty.
	 */
	@Override
	public void showError(ApiError e) {
		LoadingDialog.hide();
		super.showError(e);
		showToast(TextUtils.isEmpty(e.getMessage()) ? getString(R.string.login_fail) : e.getMessage());
	}

	@Override
	public void onLoginResponse(LoginResponse loginResponse) {
		onLoggedIn(loginResponse.getData());
	}

	@Override
	public void onLoginSuccess(Session session) {
		onLoggedIn(session);
	}

	/**
	 * Offers registration for a Google account the server does not know. The positive slot holds
	 * cancel and only dismisses, while the negative register button starts sign-up with the
	 * profile; the dialog cannot be dismissed by back or an outside tap.
	 */
	@Override
	public void onAccountNotFound(Profile account) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
		builder.setTitle(getString(R.string.user_not_found_dialog_title));
		builder.setMessage(getString(R.string.email_not_found_dialog_content));
		builder.setCancelable(false);

		builder.setPositiveButton(getString(R.string.dialog_cancel), null);
		builder.setNegativeButton(getString(R.string.dialog_register), new AccountNotFoundDialogListener(this, account));
		builder.create().show();
	}

	/**
	 * Shows the Play services connection error text as a toast.
	 */
	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
		showToast(connectionResult.getErrorMessage());
	}

	/**
	 * Bound to the phone login view, which starts the Account Kit flow.
	 */
	void signIn() {
		loginWithFacebook();
	}

	/**
	 * Wraps the email and password in a FacebookCredentials request; EmailLoginCallback handles
	 * the reply.
	 */
	public void signInWithEmail(String email, String password) {
		LoadingDialog.show(this, "");
		presenter.signInWithEmail(new FacebookCredentials(email, password));
	}

	/**
	 * Opens sign-up with whatever invite code has been read so far, passing true as the flag.
	 */
	void signUp() {
		SignUpActivity.startWithInviteCode(this, inviteCode, true);
	}

	/**
	 * Reached when email login reports an unregistered user; the fbid comes from the original
	 * request.
	 */
	@Override
	public void onSignUpWithPhone(String fbId) {
		LoadingDialog.hide();
		SignUpActivity.startWithFbId(this, fbId, inviteCode, true);
	}

	/**
	 * Same layout as the unknown-account dialog, but register starts sign-up with the phone number
	 * instead of a profile.
	 */
	@Override
	public void onPhoneNotFound(String phoneNumber) {
		LoadingDialog.hide();
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
		builder.setTitle(getString(R.string.user_not_found_dialog_title));
		builder.setMessage(getString(R.string.phone_not_found_dialog_content));
		builder.setCancelable(false);

		builder.setPositiveButton(getString(R.string.dialog_cancel), null);
		builder.setNegativeButton(getString(R.string.dialog_register), new PhoneNotFoundDialogListener(this, phoneNumber));
		builder.create().show();
	}

	/**
	 * Signing out first clears the cached Google account so the picker is shown again, not the
	 * last account reused.
	 */
	void signUpGoogleAccount() {
		googleSignInClient.signOut();
		Intent signInIntent = googleSignInClient.getSignInIntent();
		startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The presenter's login use cases are filled in by the injector here; without this every
	 * sign-in call would hit null use cases.
	 */
	@Override
	protected SignInPresenter createPresenter() {
		presenter = new SignInPresenter(this);
		CarApplication.getInstance().getPresenterInjector().injectSignIn(presenter);
		return presenter;
	}

	/**
	 * Opens the Account Kit activity for phone login asking for an access token; the result comes
	 * back in onActivityResult.
	 */
	void loginWithFacebook() {
		Intent intent = new Intent(this, AccountKitActivity.class);
		com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder configBuilder = new com.facebook.accountkit.ui.AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
		intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configBuilder.build());
		startActivityForResult(intent, ACCOUNT_KIT_REQUEST_CODE);
	}

	/**
	 * Returns early on null data, so a result without an intent shows nothing. The Account Kit
	 * branch picks a toast message and, on a token, looks up the verified phone; the Google check
	 * is a separate if, run for its own request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data == null) {
			return;
		} else if (requestCode == ACCOUNT_KIT_REQUEST_CODE) {
			// Reads the login result under this fixed extra key; a missing extra would make
			// loginResult null and the next line throw.
			com.facebook.accountkit.AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
			String toastMessage = "";
			if (loginResult.getError() != null) {
				toastMessage = loginResult.getError().getErrorType().getMessage();
				showToast(toastMessage);
			} else if (loginResult.wasCancelled()) {
				toastMessage = getString(R.string.login_cancelled);
				showToast(toastMessage);
			} else {
				// Only a present access token leads to the phone lookup and then the server
				// sign-in; without one, just a success message is shown.
				if (loginResult.getAccessToken() != null) {
					toastMessage = getString(R.string.login_success);
					requestAccountKitPhone();
				} else {
					toastMessage = getString(R.string.success);
				}
			}
			// Shows the chosen message; for errors and cancels this repeats the toast already
			// shown above.
			Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
		}
		if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
			handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
		}
	}

	/**
	 * Order matters: views must be bound before tvAppVersion is set, and the Google client must
	 * exist before its button is tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences =UserPreferences.getInstance(this);
		setContentView(R.layout.activity_sign_in);
		bindViews();
		// The version shown is the fixed text passed here, not read from the package.
		tvAppVersion.setText(getResources().getString(R.string.version_app, "2.1.5"));
		configureGoogleSignIn();
		initDynamicLinks();

		CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.loginScreen);
	}
}
