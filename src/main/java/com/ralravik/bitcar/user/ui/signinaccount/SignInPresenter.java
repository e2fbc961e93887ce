/*
 * Starts each sign-in method by showing progress, setting the request on its injected use case and
 * running it with a callback that reports back to the view. The use cases are filled in by
 * SignInPresenter_MembersInjector and must be injected before any call.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.item.ItemByCodeFlow;
import com.ralravik.bitcar.user.flow.item.ItemByIdFlow;
import com.ralravik.bitcar.user.flow.item.ItemByNameFlow;
import com.ralravik.bitcar.user.model2.FacebookCredentials;

public class SignInPresenter extends BCPresenter<SignInView> {
	ItemByIdFlow emailLoginUseCase;
	ItemByNameFlow googleLoginUseCase;
	ItemByCodeFlow accountKitLoginUseCase;

	SignInPresenter(SignInView view) {
		super(view);
	}

	public void signInWithEmail(FacebookCredentials request) {
		// Shows progress before the request starts; the callbacks' setLoading hides it again.
		view.showProgress();
		// The request must be set before execute, because the use case runs with whatever request
		// it holds.
		emailLoginUseCase.setRequest(request);
		execute(emailLoginUseCase,new EmailLoginCallback(this,request));
	}

	public void signInWithGoogle(final String idToken) {
		view.showProgress();
		googleLoginUseCase.setRequest(idToken);
		execute(googleLoginUseCase, new GoogleLoginCallback(this, idToken));
	}

	public void signInWithAccountKit( String phoneNumber) {
		view.showProgress();
		accountKitLoginUseCase.setRequest(phoneNumber);
		// The phone number is kept in the callback so an unknown-number reply can offer
		// registration with it.
		execute(accountKitLoginUseCase, new AccountKitLoginCallback(this, phoneNumber));
	}

}
