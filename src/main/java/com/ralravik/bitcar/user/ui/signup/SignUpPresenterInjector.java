package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.location2.CountryLookupTask;

/**
 * Sets the country lookup task on the presenter; called from the maps component injection.
 */
public final class SignUpPresenterInjector implements dagger.MembersInjector<SignUpPresenter> {
    public static void injectInteractor(SignUpPresenter instance, CountryLookupTask interactor) {
        instance.interactor = interactor;
    }
}
