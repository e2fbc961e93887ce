/*
 * Yes/no confirmation for a reason that needs no text. Yes dismisses the dialog and calls the
 * target fragment's onActivityResult with RESULT_OK and the reason id; no only dismisses. The
 * caller must set a target fragment before yes is clicked.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;

public class ConfirmToCancelDialog extends DialogFragment {

    /**
     * The bottom sheet matches this code and then expects only a reason id.
     */
    public static final int REQUEST_CODE = 111;
    private String reasonId;

    public static ConfirmToCancelDialog newInstance(String reasonId) {
        Bundle bundle = new Bundle();
        bundle.putString("cancel_reason_id", reasonId);
        ConfirmToCancelDialog dialog = new ConfirmToCancelDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        View view = inflater.inflate(R.layout.fragment_confirm_to_cancel, container, false);
        // Read from the arguments each time the view is built, so the id set in newInstance is
        // still there after re-creation.
        reasonId = getArguments().getString("cancel_reason_id");
        ButterKnife.bind(this, view);
        return view;
    }


    void close() {
        dismiss();
    }

    void cancel() {
        close();
        Intent intent = new Intent().putExtra("cancel_reason_id", reasonId);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
