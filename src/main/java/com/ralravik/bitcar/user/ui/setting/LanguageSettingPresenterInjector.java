/*
 * Dagger members injector that fills a presenter's settingsRepository with the ItemByQueryFlow
 * returned by calling get() on the provider in each injectMembers call. The static
 * injectRepository sets the field directly for callers that already hold a flow.
 */
package com.ralravik.bitcar.user.ui.setting;

import com.ralravik.bitcar.user.flow.item.ItemByQueryFlow;

public final class LanguageSettingPresenterInjector implements dagger.MembersInjector<LanguageSettingPresenter> {
	private final javax.inject.Provider<ItemByQueryFlow> repositoryProvider;

	public LanguageSettingPresenterInjector(javax.inject.Provider<ItemByQueryFlow> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public void injectMembers(LanguageSettingPresenter presenter) {
		injectRepository(presenter, repositoryProvider.get());
	}

	public static void injectRepository(LanguageSettingPresenter presenter, ItemByQueryFlow repository) {
		presenter.settingsRepository = repository;
	}

}
