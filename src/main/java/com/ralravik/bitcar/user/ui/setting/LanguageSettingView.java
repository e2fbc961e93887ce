/*
 * The language screen implements this; LanguageSettingCallback calls onLanguageSaved only after a
 * successful response.
 */
package com.ralravik.bitcar.user.ui.setting;

import com.ralravik.bitcar.user.base.BaseView;

public interface LanguageSettingView extends BaseView {

    void onLanguageSaved();

}
