/*
 * Collects a coupon code, asks the server to validate it against a ride estimate, and returns the
 * code and new price to the caller. A caller opens it through start, which puts the estimate id,
 * any code already applied and the payment method into the intent, and onCreate reads them back.
 * continueCode sends the request with this activity as callback. onResponse finishes with
 * RESULT_OK only when the server reports success. onError marks the field and shows the message
 * until the text is edited again.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.model.price.PriceChange;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.LoadingDialog;

/**
 * Called when user taps on "Apply coupon" on selecting booking detail
 * page
 */
public class ApplyCouponActivity extends BaseActivity implements ApiCallback {
    TextView mTvResponseMessage;
    EditText mEtCode;
    private String estimateId;
    private byte paymentMethod;

    /**
     * Starts the screen for a result so the caller's onActivityResult receives the code and price.
     * The extra keys "_a", "_b" and "_c" must match the ones read in onCreate.
     */
    public static void start(final Activity activity, final String estimateId, String currentCode,
                             byte paymentMethod, int requestCode) {
        final Intent intent = new Intent(activity, ApplyCouponActivity.class);
        intent.putExtra("_a", estimateId);
        intent.putExtra("_b", currentCode);
        intent.putExtra("_c", paymentMethod);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in, android.R.anim.fade_out);
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.dismiss();
    }

    /**
     * A result is produced only for a PriceChange body whose success flag is set. Any other body
     * closes the loading dialog and leaves the screen open with no message.
     */
    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        LoadingDialog.dismiss();
        if (response.body() instanceof PriceChange) {
            PriceChange model = (PriceChange) response.body();
            if (model.isSuccess()) {
                Intent returnIntent = new Intent();
                // The code is read again from the field at response time and trimmed, so the
                // caller gets the text present when the reply arrives.
                returnIntent.putExtra(IntentKeys.COUPON_CODE, mEtCode.getText().toString().trim());
                returnIntent.putExtra(IntentKeys.DISCOUNT, model.getNewPrice());
                setResult(RESULT_OK, returnIntent);
                // Leaves through onBackPressed so that this exit uses the same slide-out animation
                // as cancelling.
                onBackPressed();
            }
        }
    }

    @Override
    public void onError(String message) {
        LoadingDialog.dismiss();
        // Shows the red info icon at the end of the field. onPromotionCodeChance removes it on the
        // next edit.
        mEtCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_info_red, 0);
        mTvResponseMessage.setText(message);
        mTvResponseMessage.setVisibility(View.VISIBLE);
    }

    void cancel() {
        onBackPressed();
    }

    void continueCode() {
        // The input is trimmed, so a code of only spaces counts as empty and shows a toast instead
        // of calling the server.
        String code = mEtCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            // The dialog is dismissed by whichever of onResponse, onFailure or onError the client
            // calls back.
            LoadingDialog.show(this, "");
            ApiClient.getInstance().validatePromotionCode(estimateId, code, paymentMethod, this);
        } else {
            showToast(getString(R.string.enter_coupon_code));
        }
    }

    public void setupToolbar() {
        TextView tvTitle = findViewById(R.id.cards_all);
        AppCompatImageView imgLeft = findViewById(R.id.signup_left_back);
        imgLeft.setImageDrawable(getResources().getDrawable(R.drawable.vc_close_black_24dp));
        tvTitle.setText(R.string.apply_coupon);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with finish. The 0 enter animation means only the
        // slide-out plays.
        finish();
        overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon);
        bindViews();

        String currentCode = getIntent().getStringExtra("_b");
        if (!TextUtils.isEmpty(currentCode)) {
            mEtCode.setText(currentCode);
        }
        estimateId = getIntent().getStringExtra("_a");
        // Falls back to payment method 1 when the caller sent none.
        paymentMethod = getIntent().getByteExtra("_c", (byte) 1);

        setupToolbar();
    }

    /**
     * The view binding attaches this as a text watcher on the code field, so any edit clears the
     * error icon and hides the server message left by onError.
     */
    protected void onPromotionCodeChance(Editable editable) {
        mEtCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mTvResponseMessage.setVisibility(View.GONE);
    }


}
