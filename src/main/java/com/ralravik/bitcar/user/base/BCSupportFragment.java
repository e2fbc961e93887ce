/*
 * Abstract base for support-library fragments in the MVP scheme. onCreate creates the presenter
 * and registers it as a lifecycle observer. bindViews attaches ButterKnife bindings to a given
 * root view. One lazily created progress dialog serves both showProgress and hideProgress.
 */
package com.ralravik.bitcar.user.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BCSupportFragment<V extends BaseView, P extends BCPresenter<V>> extends Fragment implements BaseView {
    private ProgressDialog progressDialog;
    protected P presenter;

    protected abstract P createPresenter();

    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        if (this.presenter != null) {
            getLifecycle().addObserver(this.presenter);
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hidden along with the view so the dialog does not outlive it, even though the fragment
        // itself may live on after this call.
        hideProgress();
        this.presenter = null;
    }

    @Override
    public void showProgress() {
        if (this.progressDialog == null) {
            // Uses the hosting activity as the context, so this call needs the fragment to be
            // attached.
            this.progressDialog = new ProgressDialog(getActivity());
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }
}
