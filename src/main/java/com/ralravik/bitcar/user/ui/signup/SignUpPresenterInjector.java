/*
 * Dagger members injector that sets the presenter's package-visible interactor field from a
 * provider. injectMembers asks the provider for a task on each call, and the static
 * injectInteractor lets a caller set one directly.
 */
package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.location2.CountryLookupTask;

public final class SignUpPresenterInjector implements dagger.MembersInjector<SignUpPresenter> {
    private final javax.inject.Provider<CountryLookupTask> interactorProvider;

    public SignUpPresenterInjector(javax.inject.Provider<CountryLookupTask> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(SignUpPresenter instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    public static void injectInteractor(SignUpPresenter instance, CountryLookupTask interactor) {
        instance.interactor = interactor;
    }
}
