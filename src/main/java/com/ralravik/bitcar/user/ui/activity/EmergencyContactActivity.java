/*
 * Collects an emergency contact's name and phone number, with a country code from the picker, and
 * sends it to the server for the passenger in the stored Session. The screen is opened for a
 * result, and any server response sets RESULT_OK and closes it. Errors show a toast and keep the
 * form open, and failures only dismiss the loading dialog.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.request.trip.ContactInfo;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.hbb20.CountryCodePicker;

public class EmergencyContactActivity extends BaseActivity implements ApiCallback {
    CountryCodePicker countryCodePicker;
    EditText edtEmergencyName;
    EditText edtEmergencyNumber;
    TextView tvTitle;

    /**
     * The caller receives RESULT_OK under requestCode once the server has answered.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EmergencyContactActivity.class), requestCode);
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        LoadingDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialog.dismiss();
        showToast(errorMessage);
    }

    public void showMessage(String message) {
        // Validation messages use a cancelable dialog whose OK button runs the listener class
        // built with this activity.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(true).setPositiveButton(R.string.ok, new EmergencyContactDialogListener(this)).create().show();
    }

    /**
     * Checks the number before the name, so with both empty only the phone number prompt is shown.
     */
    public void onAddEmergencyContact() {
        if (TextUtils.isEmpty(this.edtEmergencyNumber.getText())) {
            showMessage(getResources().getString(R.string.enter_phone_number));
        } else if (TextUtils.isEmpty(this.edtEmergencyName.getText())) {
            showMessage(getResources().getString(R.string.enter_contact_name));
        } else {
            // The stored number is the picker's code with its plus sign followed by the typed
            // digits, so "+1" and "5551234" give "+15551234". The typed text is not trimmed or
            // checked for format.
            ContactInfo model = new ContactInfo(this.edtEmergencyName.getText().toString(), this.countryCodePicker.getSelectedCountryCodeWithPlus() + this.edtEmergencyNumber.getText().toString());
            // A Session with a passenger must already be stored in Realm, because its passenger id
            // is read with no null check.
            Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
            LoadingDialog.show(this, "");
            ApiClient.getInstance().addEmergencyContact(model, session.getPassenger().getId(), this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact);
        bindViews();
        this.tvTitle.setText(R.string.emergency_contact);
    }
}
