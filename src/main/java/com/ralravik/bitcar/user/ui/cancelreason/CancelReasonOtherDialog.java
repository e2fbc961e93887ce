/*
 * Dialog for a reason that needs free text. It shows the reason name as its title. On confirm it
 * dismisses itself and passes the reason id and the typed note to its target fragment's
 * onActivityResult with RESULT_OK. Cancel only dismisses and delivers no result.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;

public class CancelReasonOtherDialog extends DialogFragment {

    /**
     * The bottom sheet checks for this code to know that a note comes with the reason id.
     */
    static final int REQUEST_CODE = 112;
    TextView tvTitle;
    private String reason, reasonId;
    AppCompatEditText etNote;

    public static CancelReasonOtherDialog newInstance(String reasonId, String reason) {
        Bundle bundle = new Bundle();
        bundle.putString("cancel_reason_id", reasonId);
        bundle.putString("cancel_reason_name", reason);
        CancelReasonOtherDialog cancelReasonDialog = new CancelReasonOtherDialog();
        cancelReasonDialog.setArguments(bundle);
        return cancelReasonDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        View view = inflater.inflate(R.layout.fragment_cancel_other_option, container, false);
        // Read from the arguments each time the view is built, so the values set in newInstance
        // are still available after re-creation.
        reasonId = getArguments().getString("cancel_reason_id");
        reason = getArguments().getString("cancel_reason_name");
        ButterKnife.bind(this, view);
        tvTitle.setText(reason);
        return view;
    }

    void close() {
        dismiss();
    }

    void confirm() {
        close();
        Intent intent = new Intent().putExtra("cancel_reason_id", reasonId);
        // An empty field gives an empty note string, not null.
        String note = etNote.getText().toString();
        intent.putExtra("cancel_reason_note", note);
        // The result is passed by a direct call, not through an activity; getTargetRequestCode
        // returns the code set with setTargetFragment, which is 112 here.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
