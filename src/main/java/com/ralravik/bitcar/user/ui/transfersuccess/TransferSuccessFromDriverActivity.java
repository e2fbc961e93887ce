/*
 * Shows a receipt for a completed transfer, with the transaction time, id, amount and destination,
 * the driver's name, plate and email, and the remaining balance. Callers launch it through start,
 * which packs the result into the intent. onCreate reads the result back, fills the bound text
 * views and logs one analytics event. The OK tap reaches clickOk through the binding's listener.
 * The presenter carries no logic of its own.
 */
package com.ralravik.bitcar.user.ui.transfersuccess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.model.topup.TopupResult;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;

public class TransferSuccessFromDriverActivity extends BCActivity<TransferSuccessView, TransferSuccessFromDriverPresenter> implements TransferSuccessView {

    /**
     * Intent key shared by start, which writes the result, and onCreate, which reads it. A
     * mismatch leaves the extra null.
     */
    private final static String EXTRA_TRANSFER_MONEY = "extra_transfer_money";


    TextView tvTransactionTime;

    TextView tvTransactionId;

    TextView tvValueDriverName;

    TextView tvValuePlateLicense;

    TextView tvValueEmail;

    TextView tvValueAmount;

    TextView tvValueDestination;

    TextView tvValueAmountRemain;

    /**
     * Launches the screen on top of the given activity. onCreate reads the extra with
     * getParcelableExtra, so TopupResult must be Parcelable.
     */
    public static void start(Activity activity, TopupResult transferResult) {
        Intent intent = new Intent(activity, TransferSuccessFromDriverActivity.class);
        intent.putExtra(EXTRA_TRANSFER_MONEY, transferResult);
        activity.startActivity(intent);
    }

    /**
     * Renders the successful transfer. Every getter chain is dereferenced without checks, so a
     * result lacking transaction, driver, name, vehicle or wallet throws here.
     */
    private void showTransfer(TopupResult transferResult) {
        tvTransactionTime.setText(AmountFormatter.formatTime(transferResult.getTransaction().getCreatedAt()));
        // The id is passed as a format argument to the transaction_id string resource, so the
        // resource decides the surrounding text.
        tvTransactionId.setText(getResources().getString(R.string.transaction_id, transferResult.getTransaction().getId()));
        tvValueDriverName.setText(transferResult.getDriver().getName().getFullName());
        tvValuePlateLicense.setText(transferResult.getDriver().getVehicle().getLicensePlate());
        tvValueEmail.setText(transferResult.getDriver().getEmail());
        tvValueAmount.setText(AmountFormatter.formatAmount(transferResult.getTransaction().getAmount()));
        tvValueDestination.setText(AmountFormatter.formatDestination(this, transferResult.getTransaction().getMethod()));
        // Remaining wallet balance, formatted the same way as the transferred amount.
        tvValueAmountRemain.setText(AmountFormatter.formatAmount(transferResult.getWallet().getBalance()));

        // Report the completed transfer to analytics
        Bundle bundle = new Bundle();
        // Logs the success code and the amount as a double under the QR-code transfer event key.
        bundle.putInt("success", AnalyticsEvents.successCode);
        bundle.putDouble("value", transferResult.getTransaction().getAmount());
        CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.transferViaQrCodeKey, bundle);


    }

    /**
     * Closing is the only action, and nothing is returned to the caller.
     */
    void clickOk() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_success_from_driver_activity);
        // Must run after setContentView, which supplies the views to bind, and before the fields
        // are written in showTransfer.
        bindViews();

        // Null if the activity was started without start(); showTransfer would then fail.
        TopupResult transferResult = getIntent().getParcelableExtra(EXTRA_TRANSFER_MONEY);
        showTransfer(transferResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected TransferSuccessFromDriverPresenter createPresenter() {
        // Sets the presenter field before injection, so the injected instance is the one returned
        // to the base class.
        presenter = new TransferSuccessFromDriverPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectTransferSuccess(presenter);
        return presenter;
    }
}
