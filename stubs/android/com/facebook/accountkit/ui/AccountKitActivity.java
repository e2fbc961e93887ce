// Stand-in for Account Kit's login screen (a sign-in service): finishes at once with an AccountKitLoginResult for the
// phone number the run or test entered through enterPhoneNumber (RESULT_OK), or a cancelled one when none was entered.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE,
        TOKEN
    }

    private static PhoneNumber entered;

    /** Stand-in only: the phone number the user enters at the next login (null: the user cancels). */
    public static synchronized void enterPhoneNumber(String countryCode, String phoneNumber) {
        entered = phoneNumber == null ? null : new PhoneNumber(countryCode, phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitConfiguration configuration = getIntent().getParcelableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        if (configuration == null || configuration.loginType != LoginType.PHONE) {
            throw new IllegalArgumentException("The Account Kit stand-in logs in by phone only");
        }
        PhoneNumber number;
        synchronized (AccountKitActivity.class) {
            number = entered;
        }
        AccountKitLoginResult result = AccountKit.logIn(number, configuration.responseType == ResponseType.TOKEN);
        setResult(number != null ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
        finish();
    }
}
