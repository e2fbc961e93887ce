/*
 * Sends a language change through the injected flow after showing progress;
 * LanguageSettingCallback reports the outcome to the view.
 */
package com.ralravik.bitcar.user.ui.setting;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.flow.item.ItemByQueryFlow;

public class LanguageSettingPresenter extends BCPresenter<LanguageSettingView> {
    /**
     * Set by LanguageSettingPresenterInjector, and changeLanguage needs it set first.
     */
    ItemByQueryFlow settingsRepository;

    LanguageSettingPresenter(LanguageSettingView view) {
        super(view);
    }

    public void changeLanguage(String languageCode) {
        view.showProgress();
        settingsRepository.setRequest(new LanguageRequest(languageCode));
        execute(settingsRepository, new LanguageSettingCallback(this));
    }

}
