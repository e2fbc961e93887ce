/*
 * Binds the language screen: it assigns the three checkmark views to the activity and gives each
 * language row a debounced listener that calls the matching activity method.
 * Utils.findRequiredView throws when an id is absent from the inflated layout, and its message
 * names the quoted field or method.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class LanguageSettingActivity_ViewBinding extends BCActivity_ViewBinding {
    private LanguageSettingActivity activity;

    private View englishView;
    private View malaysiaView;
    private View indonesiaView;

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.img_check_en = Utils.findRequiredView(source, R.id.img_check_en, "field 'img_check_en'");
        activity.img_check_ms = Utils.findRequiredView(source, R.id.img_check_ms, "field 'img_check_ms'");
        activity.img_check_in = Utils.findRequiredView(source, R.id.img_check_in, "field 'img_check_in'");

        // One local variable is reused for every row, and each row is stored in its field before
        // its listener is attached.
        View view = Utils.findRequiredView(source, R.id.re_english, "method 'englishLanguage'");
        englishView = view;
        view.setOnClickListener(new EnglishClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.re_malaysia, "method 'malaysiaLanguage'");
        malaysiaView = view;
        view.setOnClickListener(new MalaysiaClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.re_indonesia, "method 'indonesiaLanguage'");
        indonesiaView = view;
        view.setOnClickListener(new IndonesiaClickListener(this, activity));
    }

}
