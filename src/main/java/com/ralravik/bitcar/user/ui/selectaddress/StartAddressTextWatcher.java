package com.ralravik.bitcar.user.ui.selectaddress;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class StartAddressTextWatcher implements TextWatcher {
    final SelectDestinationActivity activity;

    StartAddressTextWatcher(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
            activity.startLocation = null;
            activity.ivClearStartAddress.setVisibility(View.GONE);
        } else {
            activity.ivClearStartAddress.setVisibility(View.VISIBLE);
        }
        if (activity.fieldTouched) {
            activity.scheduleSearch(charSequence);
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable.toString())) {
            activity.startLocation = null;
        }
    }
}
