/*
 * Looks up the country for the sign-up screen: fetchCountry shows progress, gives the context to
 * the injected CountryLookupTask and runs it with a callback that reports back to the view.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.content.Context;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.location2.CountryLookupTask;

public class SignUpPresenter extends BCPresenter<SignUpView> {
    /**
     * Set by SignUpPresenterInjector; it stays null until then, so fetchCountry must not run
     * before injection.
     */
    CountryLookupTask interactor;

    private io.reactivex.disposables.Disposable subscription;

    SignUpPresenter(SignUpView view) {
        super(view);
    }

    public void fetchCountry(Context context) {
        view.showProgress();

        interactor.setContext(context);
        execute(interactor, new SignUpPresenterCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            subscription.dispose();
        }
    }

}
