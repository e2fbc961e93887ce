/*
 * Abstract MVP base activity. onCreate builds the presenter through createPresenter and registers
 * it as a lifecycle observer, so the presenter's ON_DESTROY handler disposes its requests. The
 * activity also owns three lazily created dialogs (progress, no-network, access-denied); each is
 * reused across calls and dismissed in onDestroy. A ConnectivityReceiver created in onCreate is
 * registered in onStart and unregistered in onStop, and it feeds onConnectivityChanged. The base
 * context is wrapped by LocaleManager before the activity uses it.
 */
package com.ralravik.bitcar.user.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.network.ConnectivityReceiver;
import com.ralravik.bitcar.user.utils.LocaleManager;

public abstract class BCActivity<V extends BaseView, P extends BCPresenter<V>> extends AppCompatActivity
    implements BaseView, ConnectivityReceiver.ConnectivityListener {

    private AlertDialog networkDialog;
    private AlertDialog accessDeniedDialog;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Null until onCreate and null again after onDestroy; subclasses reach their presenter through
     * this field.
     */
    public P presenter;
    private ProgressDialog progressDialog;

    private void dismissNetworkDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

    @Optional
    public void back() {
        onBackPressed();
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }

    protected abstract P createPresenter();

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Read once in onCreate; subclasses return false to let the screen sleep.
     */
    protected boolean shouldKeepScreenOn() {
        return true;
    }

    public void showAccessDenied() {
        // Skipped while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            // Built once and then reused, and the isShowing check below keeps repeated denials
            // from stacking dialogs; it cannot be cancelled, so only the OK handler closes it.
            if (accessDeniedDialog == null) {
                accessDeniedDialog = new AlertDialog.Builder(this).setMessage(R.string.access_denied_content)
                        .setTitle(R.string.access_denied_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new AccessDeniedClickListener(this)).create();
            }
            if(!accessDeniedDialog.isShowing()){
                accessDeniedDialog.show();
            }
        }
    }

    @Override
    public void showError(ApiError error) {
        // 2053 is the error code that triggers the access denied dialog
        if (error.getCode() == 2053) {
            showAccessDenied();
            return ;
        }
        // An error with no message gives the user no feedback at all.
        if(!TextUtils.isEmpty(error.getMessage())) {
            showToast(error.getMessage());
        }
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            dismissNetworkDialog();
        } else {
            showNoNetwork();
        }
    }

    public void showNoNetwork() {
        if (!isFinishing()) {
            if (networkDialog == null) {
                // OK has no listener, so it only dismisses; unlike the access-denied dialog, this
                // one stays cancelable.
                networkDialog = new AlertDialog.Builder(this).setMessage(R.string.bc_no_network_content)
                        .setTitle(R.string.bc_no_network_title)
                        .setPositiveButton(R.string.ok, null).create();
            }
            if(!networkDialog.isShowing()){
                networkDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
        if (shouldKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // add the presenter to the lifecycle
        if (presenter != null) {
            // Lets the presenter's ON_DESTROY handler run when this activity is destroyed.
            getLifecycle().addObserver(presenter);
        }
        // Created here but registered only between onStart and onStop, so connectivity changes are
        // not delivered while the activity is stopped.
        connectivityReceiver = new ConnectivityReceiver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        dismissNetworkDialog();
        if (accessDeniedDialog != null && accessDeniedDialog.isShowing()) {
            accessDeniedDialog.dismiss();
        }
        // Cleared after the dialogs are dismissed; code that reads presenter after this point gets
        // null.
        presenter = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the registration in onStart, so the receiver is registered exactly once while
        // the activity is started.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the context before anything else uses it, so resources resolve in the locale that
        // LocaleManager picks.
        super.attachBaseContext(LocaleManager.getInstance().setLocale(base));
    }
}
