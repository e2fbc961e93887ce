/*
 * Bottom sheet that lists cancellation reasons and cancels the trip with the one the user picks.
 * The presenter loads the reasons and hands them back through showReasons. Tapping a reason opens
 * either a yes/no dialog or a free-text dialog, and each dialog reports back through
 * onActivityResult with this sheet as its target fragment. onActivityResult takes the reason id,
 * and the note if there is one, from the result Intent. submitCancel then sends them to ApiClient
 * with the trip id from the arguments, and CancelCallback handles the reply.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.CancelReasonAdapter;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.base.BCFragment;
import com.ralravik.bitcar.user.ride.place.PlacePayload;
import com.ralravik.bitcar.user.utils.LoadingDialog;

import java.util.List;

public class CancelReasonBottomSheet extends BCFragment<CancelReasonView, CancelReasonPresenter> implements CancelReasonView, CancelReasonAdapter.CancelReasonListener {
    RecyclerView rvCancelReason;
    ProgressBar progressBar;
    private CancelReasonAdapter adapter;
    /**
     * Set by SheetShowListener when the dialog is shown, and read by close(), so it stays null
     * until the dialog has been shown.
     */
    BottomSheetBehavior behavior;
    // ApiClient holds its callback weakly, so the sheet keeps this one alive until the reply.
    private final CancelCallback cancelCallback = new CancelCallback(this);

    /**
     * The trip id is kept under "id" in the arguments so that it survives fragment re-creation;
     * submitCancel reads it back from there.
     */
    public static CancelReasonBottomSheet newInstance(String requestId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", requestId);
        CancelReasonBottomSheet bottomSheet = new CancelReasonBottomSheet();
        bottomSheet.setArguments(bundle);
        return bottomSheet;
    }

    @Override
    protected CancelReasonPresenter createPresenter() {
        // The presenter is built with this view first, and its use-case fields stay null until the
        // injector call below fills them.
        presenter = new CancelReasonPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectCancelReason(presenter);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));
        View view = inflater.inflate(R.layout.fragment_cancel_reason_popup, container, false);
        // Binding has to run before the setup calls below, because they use rvCancelReason, which
        // the generated binding assigns.
        ButterKnife.bind(this, view);
        setupSheetBehavior();
        setupRecyclerView();

        // The list and the spinner both start hidden; showProgress, hideProgress and showReasons
        // later decide which one becomes visible.
        rvCancelReason.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // Reasons are requested only after the adapter exists, because the result arrives through
        // showReasons, which writes into adapter.
        presenter.loadReasons();
        return view;
    }

    private void setupSheetBehavior() {
        // The sheet's behavior can be looked up only once the dialog's views exist, so it is
        // fetched in an on-show listener.
        getDialog().setOnShowListener(new SheetShowListener(this));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCancelReason.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new CancelReasonAdapter(this);
        rvCancelReason.setLayoutManager(layoutManager);
        rvCancelReason.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because the style has to be in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public void showReasons(List<PlacePayload> reasons) {
        progressBar.setVisibility(View.GONE);
        rvCancelReason.setVisibility(View.VISIBLE);
        adapter.setItems(reasons);
    }

    @Override
    public void showProgress() {
        rvCancelReason.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        rvCancelReason.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReasonSelected(int position) {
        PlacePayload placePayload = adapter.getItem(position);
        // Nothing happens when the adapter gives no item for the tapped position. A reason marked
        // isOther opens the free-text dialog with the reason name as its title; any other reason
        // goes straight to the yes/no confirmation.
        if (placePayload != null) {
            if (placePayload.isOther())
                showOtherReasonDialog(placePayload.getId(), placePayload.getName());
            else showConfirmDialog(placePayload.getId());
        }
    }

    private void showOtherReasonDialog(String reasonId, String reason) {
        CancelReasonOtherDialog cancelReasonOtherDialog = CancelReasonOtherDialog.newInstance(reasonId, reason);
        // The dialog is shown through the parent fragment's child manager, with this sheet as its
        // target, so its result comes back to onActivityResult under code 112.
        cancelReasonOtherDialog.show(getParentFragment().getChildFragmentManager(), "cancellation_other");
        cancelReasonOtherDialog.setTargetFragment(CancelReasonBottomSheet.this, CancelReasonOtherDialog.REQUEST_CODE);
    }

    private void showConfirmDialog(String reasonId) {
        ConfirmToCancelDialog confirmDialog = ConfirmToCancelDialog.newInstance(reasonId);

        // The same wiring as the other dialog, but the result comes back under code 111 and
        // carries only the reason id.
        confirmDialog.show(getParentFragment().getChildFragmentManager(), "confirm_to_cancel");
        confirmDialog.setTargetFragment(CancelReasonBottomSheet.this, ConfirmToCancelDialog.REQUEST_CODE);
    }

    /**
     * Only code 111 (confirm, id only) and code 112 (other, id plus note) are handled. Any other
     * code, a result that is not RESULT_OK, a null Intent, or an Intent without cancel_reason_id
     * returns without cancelling. Example: code 112 with RESULT_OK and both extras leads to
     * submitCancel(id, note).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String reasonId = null;
        // reason stays null on the confirm path, so that request is sent without a note.
        String reason = null;
        if (requestCode == ConfirmToCancelDialog.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("cancel_reason_id"))
                    reasonId = data.getStringExtra("cancel_reason_id");
                else return;
            } else return;
        } else if (requestCode == CancelReasonOtherDialog.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("cancel_reason_id")) {
                    reasonId = data.getStringExtra("cancel_reason_id");
                    reason = data.getStringExtra("cancel_reason_note");
                } else return;
            } else return;
        } else {
            return;
        }

        submitCancel(reasonId, reason);
    }

    private void submitCancel(String reasonId, String reason) {
        // The loading dialog opened here is dismissed by CancelCallback on every outcome.
        LoadingDialog.show(getContext(), "");
        ApiClient.getInstance().cancelTrip(getArguments().getString("id"),
                reasonId,
                reason,
                cancelCallback);
    }

    /**
     * Moves the sheet to the hidden state instead of calling dismiss; behavior must already have
     * been set by SheetShowListener.
     */
    void close() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
