/*
 * Forwards a debounced tap on the Malay row of the language screen to
 * LanguageSettingActivity.malaysiaLanguage; the binding reference is stored here but not read.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MalaysiaClickListener extends DebouncingOnClickListener {

    final LanguageSettingActivity_ViewBinding binding;
    final LanguageSettingActivity activity;

    MalaysiaClickListener(LanguageSettingActivity_ViewBinding binding, LanguageSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.malaysiaLanguage();
    }

}
