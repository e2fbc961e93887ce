/*
 * Shows a verification screen with a PIN entry, raises the soft keyboard on it and styles the
 * resend text. onCreate calls bindViews before setupTitle because setupTitle focuses pinView,
 * which the binding assigns. The continue action opens HomeActivity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.chaos.view.PinView;

public class SignUpVerifyActivity extends BaseActivity {

    PinView pinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_verify);
        bindViews();

        setupTitle();

        setupResendText();

    }

    public void setupTitle() {

        TextView title = findViewById(R.id.cards_all);
        title.setText(R.string.verify_number);
        title.setTextColor(getResources().getColor(R.color.black));

        // show softkeyboard
        pinView.requestFocus();
        InputMethodManager mgr = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard request is posted 100 ms later instead of being made at once, so it runs
        // after onCreate has returned rather than while the screen is still being built.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                mgr.showSoftInput(pinView, InputMethodManager.SHOW_IMPLICIT);
            }
        },100);
    }

    public void setupResendText() {
        String text = getString(R.string.resend_code);
        SpannableString ssResend = new SpannableString(text);
        // All three spans cover character 23 to the end, so the resend string must be at least 23
        // characters long.
        ssResend.setSpan(new UnderlineSpan(), 23, text.length(), 0);
        ssResend.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 23, text.length(), 0);
        ssResend.setSpan(new StyleSpan(Typeface.BOLD), 23, text.length(), 0);
        TextView signupResend = findViewById(R.id.signup_resend_code);
        signupResend.setText(ssResend);
    }

    void signUpVerify() {
        final Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task before that
        // activity is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
