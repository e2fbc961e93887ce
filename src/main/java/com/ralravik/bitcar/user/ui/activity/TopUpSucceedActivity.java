/*
 * Shows a receipt for a finished top-up, read from the first PaymentRecord in Realm storage, and
 * reports the top-up to analytics. start launches the screen with the currency code as an extra,
 * and showReceipt puts that code in front of the amount. Back does nothing, so the screen is left
 * through succedTopUp, which opens the wallet screen and finishes this one.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.payment.PaymentRecord;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TopUpSucceedActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_succeed);
        bindViews();

        showReceipt();

    }


    /**
     * A null date shows as an empty string instead of failing the format.
     */
    private String formatDate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("d MMM yyyy, hh:mm aaa", Locale.ENGLISH).format(date);
    }

    public static void start(Activity activity, String currencyCode) {
        final Intent intent = new Intent(activity, TopUpSucceedActivity.class);
        intent.putExtra("extra_currency_code", currencyCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Back has no effect, so this screen never closes by the back key.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * CLEAR_TOP removes activities above an existing wallet screen, and finish removes this
     * receipt as well.
     */
    void succedTopUp() {
        final Intent intent = new Intent(this, BitCarWalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();

    }

    private void showReceipt() {

        // Reads whichever PaymentRecord findFirst returns; none of the views are filled unless
        // that record has a transaction.
        PaymentRecord paymentRecord = (PaymentRecord) RealmManager.getInstance().findFirst(PaymentRecord.class);

        if (paymentRecord.getTransaction() != null) {
            ((TextView) findViewById(R.id.succeed_date))
                    .setText(formatDate(paymentRecord.getTransaction().getCreatedAt()));
            ((TextView) findViewById(R.id.succeed_transation_id))
                    .setText(getString(R.string.transaction_id, paymentRecord.getTransaction().getId().toUpperCase()));
            // The amount text is the currency code, a space, then the AmountFormatter output.
            final String currencyCode = getIntent().getStringExtra("extra_currency_code");
            ((TextView) findViewById(R.id.tv_amount))
                    .setText(currencyCode + String.format(" %s", AmountFormatter.format(paymentRecord.getTransaction().getAmount().doubleValue())));


            String text = "";
            // Method 1 shows cash, 2 shows card followed by the card's supplier, and 3 shows
            // wallet; any other value leaves the label empty.
            switch (paymentRecord.getTransaction().getMethod()) {
                case 1:
                    text = getString(R.string.payment_method_cash);
                    break;
                case 2:
                    text = getString(R.string.payment_method_card) + paymentRecord.getCard().getSupplier();
                    break;
                case 3:
                    text = getString(R.string.payment_method_wallet);
                    break;

            }

            ((TextView) findViewById(R.id.tv_payment_method)).setText(text);

            // report the completed top-up to analytics
            final Bundle bundle = new Bundle();
            // The method label is sent as the origin, so an unmatched method is reported with an
            // empty origin.
            bundle.putInt("success", AnalyticsEvents.successCode);
            bundle.putDouble("value", paymentRecord.getTransaction().getAmount());
            bundle.putString("origin", text);
            CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.topUpKey, bundle);
        }
    }

}
