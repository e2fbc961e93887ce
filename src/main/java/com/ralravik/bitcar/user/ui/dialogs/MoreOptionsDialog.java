/*
 * Lets the user write a note for a booking: newInstance puts the current note in the arguments,
 * onViewCreated pre-fills the text field with it, and confirm() rejects an empty note with a toast
 * or else hands it to the hosting ConfirmBookingActivity through setNote and dismisses.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.activity.ConfirmBookingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;

/*
 * شاشة عرض لإضافة ملاحظة إلى الحجز.
 */
public class MoreOptionsDialog extends DialogFragment {
    EditText etNote;

    public static MoreOptionsDialog newInstance(String note) {

        Bundle args = new Bundle();
        args.putString(IntentKeys.NOTE, note);

        MoreOptionsDialog fragment = new MoreOptionsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, keeping the note field
        // and confirm button reachable.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View view = inflater.inflate(R.layout.dialog_more_options, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prefilling happens here, after onCreateView has bound etNote; a null note leaves the
        // field empty.
        if (getArguments() != null)
            etNote.setText(getArguments().getString(IntentKeys.NOTE));
    }

    void confirm() {
        // Any non-empty text, even spaces only, is accepted as a note.
        String note = etNote.getText().toString();
        if (TextUtils.isEmpty(note))
            Toast.makeText(getContext(), R.string.please_enter_note, Toast.LENGTH_SHORT).show();
        else {
            ((ConfirmBookingActivity) getActivity()).setNote(note);
            // The host must be a ConfirmBookingActivity, as confirm() casts getActivity() to it;
            // the note is handed over before the dialog closes.
            dismiss();
        }
    }
}
