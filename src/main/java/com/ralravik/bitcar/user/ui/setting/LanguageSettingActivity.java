/*
 * Lists the languages, ticks the saved one, and sends a tapped choice to the server before
 * applying it. A tap stores the code in languageCode and hands it to a fresh presenter. On
 * success, onLanguageSaved persists it through LocaleManager and restarts the task at
 * HomeActivity. On failure, languageCode is read back from LocaleManager.
 */
package com.ralravik.bitcar.user.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.utils.LocaleManager;

public class LanguageSettingActivity extends BCActivity<LanguageSettingView, LanguageSettingPresenter>
        implements LanguageSettingView {

    View img_check_en;

    View img_check_ms;

    View img_check_in;

    /**
     * The chosen code, which a tap sets before the server has confirmed it.
     */
    private String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        bindViews();

        initToolbar();
        languageCode = LocaleManager.getInstance().getLanguage(this);

        updateCheckmarks();

        CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.languageSettingScreen);
    }

    /**
     * Makes exactly one checkmark visible; the other two keep the visibility the layout gave them.
     */
    private void updateCheckmarks() {
        // Unknown language codes fall back to English
        switch (languageCode) {
            case "en":
                img_check_en.setVisibility(View.VISIBLE);
                break;
            case "ms":
                img_check_ms.setVisibility(View.VISIBLE);
                break;
            case "in":
                img_check_in.setVisibility(View.VISIBLE);
                break;
            default:
                img_check_en.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void initToolbar() {
        TextView tvTittle = findViewById(R.id.cards_all);
        tvTittle.setText(R.string.languages);
        tvTittle.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Starts HomeActivity as the root of a cleared task, so no screen opened before the change
     * stays on the back stack.
     */
    private void restartHomeTask() {
        Intent intent = new Intent(LanguageSettingActivity.this, HomeActivity.class);
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
    }

    @Override
    public void showError(ApiError error) {
        super.showError(error);
        // Reset so that the early return in the tap handlers does not block a retry of the same
        // language after a failed request.
        languageCode = LocaleManager.getInstance().getLanguage(this);
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLanguageSaved() {
        // The code is persisted only after the server confirmed it, so a failed request leaves the
        // stored language unchanged.
        LocaleManager.getInstance().setLanguage(this, languageCode);
        restartHomeTask();
    }

    void englishLanguage() {
        // A tap on the language already chosen sends nothing; with languageCode "ms", for example,
        // a tap on Malay returns here.
        if (languageCode.equals("en")) return;
        languageCode = "en";
        createPresenter().changeLanguage("en");
    }

    void malaysiaLanguage() {
        if (languageCode.equals("ms")) return;
        languageCode = "ms";
        createPresenter().changeLanguage("ms");
    }

    void indonesiaLanguage() {
        if (languageCode.equals("in")) return;
        languageCode = "in";
        createPresenter().changeLanguage("in");
    }


    @Override
    protected LanguageSettingPresenter createPresenter() {
        // Each call builds and injects a new presenter, and changeLanguage needs the injected
        // repository.
        presenter = new LanguageSettingPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectLanguageSetting(presenter);
        return presenter;
    }
}
