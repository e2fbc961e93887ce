/*
 * Settings screen that shows a flag for the current LocaleManager language and opens the language
 * picker when its row is tapped. The flag is chosen in onCreate, after SettingActivity_ViewBinding
 * has assigned img_country.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LocaleManager;

public class SettingActivity extends BaseActivity {

    /**
     * Assigned by SettingActivity_ViewBinding.
     */
    ImageView img_country;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        bindViews();
        initToolbar();
        updateCountryFlag();
    }

    private void updateCountryFlag() {
        String languageCode = LocaleManager.getInstance().getLanguage(this);
        // Unknown codes show the English flag, which matches the fallback on the language screen.
        switch (languageCode) {
            case "en":
                img_country.setImageResource(R.drawable.ic_english_flag);
                break;
            case "ms":
                img_country.setImageResource(R.drawable.ic_malaysia_flag);
                break;
            case "in":
                img_country.setImageResource(R.drawable.ic_indonesia_flag);
                break;
            default:
                img_country.setImageResource(R.drawable.ic_english_flag);
                break;
        }
    }

    void languageSetting(){
        // If a LanguageSettingActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
        // everything above it, so the stack never holds two copies.
        startActivity(new Intent(SettingActivity.this, LanguageSettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void initToolbar() {
        TextView tvTittle = findViewById(R.id.cards_all);
        tvTittle.setText(R.string.setting_);
        tvTittle.setAllCaps(true);
        tvTittle.setTextColor(getResources().getColor(R.color.black));
    }

}
