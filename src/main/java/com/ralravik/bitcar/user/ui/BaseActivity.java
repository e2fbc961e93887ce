/*
 * Base activity for the app's screens: it applies the locale from LocaleManager, can keep the
 * screen on, loads UserPreferences, and manages a progress dialog plus two reusable alert dialogs.
 * A ConnectivityReceiver created in onCreate is registered in onStart and unregistered in onStop.
 * While it is registered, a lost connection shows the no-network dialog, and a restored one
 * dismisses that dialog and calls onConnected. onDestroy dismisses any dialog still showing.
 */
package com.ralravik.bitcar.user.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.network.ConnectivityReceiver;
import com.ralravik.bitcar.user.network.ConnectivityReceiver.ConnectivityListener;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.utils.LocaleManager;

public abstract class BaseActivity extends AppCompatActivity

    implements ConnectivityListener {

  /**
   * Wired only when the layout has the back view, and it delegates to onBackPressed, so subclass
   * overrides of that method still apply.
   */
  @Optional
  public void back() {
    onBackPressed();
  }


  protected UserPreferences dataManager;

  /**
   * Both alert dialogs are built on first use and reused; each show method skips show() when its
   * dialog is already visible, so repeated calls never stack copies.
   */
  private AlertDialog accessDeniedDialog;

  private AlertDialog noNetworkDialog;

  private ProgressDialog progressDialog;

  private ConnectivityReceiver connectivityReceiver;

  protected void bindViews() {

    ButterKnife.bind(this);
  }

  public void hideProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void showAccessDeniedDialog() {
    // A finishing activity cannot host a new dialog window, so the call returns without showing
    // one.
    if (isFinishing()) return;
    if (accessDeniedDialog == null) {
      // Not cancelable, so back presses and outside taps cannot close it; the only way out is the
      // OK button, which restarts the app.
      accessDeniedDialog =
          new AlertDialog.Builder(this).setMessage(R.string.access_denied_content)
              .setTitle(R.string.access_denied_title)
              .setCancelable(false)
              .setPositiveButton(R.string.ok, new AccessDeniedDismissListener(this))
              .create();
    }
    if (!accessDeniedDialog.isShowing()) accessDeniedDialog.show();
  }

  public void showNoNetworkDialog() {
    if (isFinishing()) return;
    if (noNetworkDialog == null) {
      noNetworkDialog = new AlertDialog.Builder(this).setMessage(R.string.bc_no_network_content)
          .setTitle(R.string.bc_no_network_title)
          .setPositiveButton(R.string.ok, null)
          .create();
    }
    if (!noNetworkDialog.isShowing()) noNetworkDialog.show();
  }

  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Reuses one ProgressDialog and updates its message even when it is already visible.
   */
  protected void showProgress(String message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }

    progressDialog.setMessage(message);
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  /**
   * Subclasses return false to let the screen sleep; the value is read once in onCreate.
   */
  protected boolean shouldKeepScreenOn() {
    return true;
  }

  // Hook for subclasses, called when the network becomes available again.
  public void onConnected() {
  }

  @Override
  public void onConnectivityChanged(boolean isConnected) {
    if (isConnected) {
      if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
        noNetworkDialog.dismiss();
      }
      onConnected();
    } else {
      showNoNetworkDialog();
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleManager.getInstance().wrapContext(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (shouldKeepScreenOn()) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    dataManager = UserPreferences.getInstance(this);
    // The receiver must exist before onStart registers it; this activity is its listener.
    connectivityReceiver = new ConnectivityReceiver(this);

  }

  @Override
  protected void onDestroy() {
    hideProgress();
    // Dialogs still showing at destruction are dismissed so they do not outlive the activity's
    // window.
    if (accessDeniedDialog != null && accessDeniedDialog.isShowing()) {
      accessDeniedDialog.dismiss();
    }

    if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
      noNetworkDialog.dismiss();
    }

    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();

    IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(connectivityReceiver, connectivityFilter);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Paired with the registration in onStart, so connectivity changes reach the activity only
    // while it is started.
    unregisterReceiver(connectivityReceiver);
  }
}
