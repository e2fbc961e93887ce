/*
 * Binds the settings screen: it casts the flag view to ImageView on the activity and sends
 * debounced taps on the language row to languageSetting. The Utils lookups throw when an id is
 * missing, or when the flag view has the wrong type.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding{

    private SettingActivity activity;

    private View languageSettingView;

    public SettingActivity_ViewBinding(SettingActivity settingActivity, View source) {
        super(settingActivity, source);
        this.activity = settingActivity;
        settingActivity.img_country = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'img_country'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.language_setting, "method 'languageSetting'");
        languageSettingView = view;
        view.setOnClickListener(new SettingLanguageClickListener(this, activity));
    }

}
