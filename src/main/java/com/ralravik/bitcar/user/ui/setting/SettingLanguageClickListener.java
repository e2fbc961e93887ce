/*
 * Forwards a debounced tap on the language row of the settings screen to
 * SettingActivity.languageSetting; the binding reference is stored here but not read.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLanguageClickListener extends DebouncingOnClickListener {

    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLanguageClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.languageSetting();
    }

}
