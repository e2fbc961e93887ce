/*
 * Reacts only once an edit is done: the two earlier callbacks are empty, and afterTextChanged
 * hands the field's Editable to the activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends every edit of the expiry date field to AddCardActivity.onCardDateTextChanged.
 */
class ExpiryDateTextWatcher implements TextWatcher {
    final AddCardActivity_ViewBinding binding;
    final AddCardActivity activity;

    ExpiryDateTextWatcher(AddCardActivity_ViewBinding binding, AddCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is the field's live text; if the activity rewrites it, this method runs
        // again for that change.
        activity.onCardDateTextChanged(editable);
    }
}
