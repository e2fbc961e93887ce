/*
 * Lets the user pick a payment method and returns the choice to the caller. onCreate reads the
 * current method type from the intent, builds a cash row and, when Realm holds a wallet, a wallet
 * row, preselects the matching type, then requests the saved cards. onResponse replaces the cards
 * stored in Realm and appends one row per card, preselecting the card that matches the intent's
 * card id. A tap selects a row and calls back, which puts the type, plus the card id for cards,
 * into the result.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.model.CardsResponse;
import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.activity.AddCardActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.IntentKeys;

import retrofit2.Response;

import java.util.ArrayList;

public class SelectPaymentMethodActivity extends BaseActivity implements ApiCallback,
        CardActionListener {
    private PaymentMethodAdapter adapter;
    private byte paymentMethodType;
    RecyclerView recyclerView;

    /**
     * Started for a result, so the RESULT_OK intent set in back reaches the caller under
     * requestCode; method and cardId decide which row starts selected.
     */
    public static void start(Activity activity, String title, byte method, String cardId,
                             int requestCode) {
        Intent intent = new Intent(activity, SelectPaymentMethodActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IntentKeys.TITLE, title);
        intent.putExtra(IntentKeys.PAYMENT_METHOD, method);
        intent.putExtra(IntentKeys.CARD_ID, cardId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_method);
        // With no method extra this defaults to type 1, the cash row.
        paymentMethodType = getIntent().getByteExtra(IntentKeys.PAYMENT_METHOD, (byte) 1);
        bindViews();
        initPaymentMethods();
    }

    private void initPaymentMethods() {
        ArrayList<PaymentMethodItem> items = new ArrayList<>();
        items.add(new PaymentMethodItem((byte) 1, R.drawable.ic_cash_selected,
                getString(R.string.cash), ""));


        // The wallet row (type 3) is added only when Realm has a Wallet whose type field is "1";
        // its subtitle shows the currency code and the formatted balance.
        Wallet wallet = (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", "1");
        if (wallet != null) {
            items.add(new PaymentMethodItem((byte) 3, R.drawable.wallet,
                    getString(R.string.topup_wallet),
                    String.format("%s %s", wallet.getCurrencyCode(),
                            AmountFormatter.format(wallet.getBalance()))));
        }

        // This matches by type only among cash and wallet; card rows do not exist yet and are
        // marked later in onResponse.
        for (PaymentMethodItem item : items) {
            if (item.getType() == paymentMethodType)
                item.setSelected(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentMethodAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // The local rows are set before the request so that cash and wallet appear while the cards
        // load.
        adapter.setItems(items);
        showProgress("");
        // This activity is the callback, and the result arrives in onResponse, onError or
        // onFailure, each of which hides the progress.
        ApiClient.getInstance().getCards(this);

        initToolbar();
    }

    void addCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void back() {
        PaymentMethodItem item = adapter.getSelectedItem();

        if (item != null) {
            Intent intent = new Intent();
            byte method = item.getType();

            // Only card rows, type 2, carry a card id.
            if (method == 2)
                intent.putExtra("card_id", adapter.getSelectedItem().getCardId());

            intent.putExtra("method", method);
            setResult(RESULT_OK, intent);
        }

        // If nothing is selected, no result is set here before super.back runs.
        super.back();
    }

    public void initToolbar() {
        TextView title = findViewById(R.id.cards_all);
        AppCompatImageView backButton = findViewById(R.id.signup_left_back);

        backButton.setImageDrawable(getResources().getDrawable(R.drawable.vc_close_black_24dp));
        title.setText(R.string.select_method);
        title.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onBackPressed() {
        // This finishes without going through back, so the system back key sets no result.
        finish();
        overridePendingTransition(0, R.anim.slide_out);
    }


    @Override
    public void onResponse(Object tag, Response response) {
        hideProgress();
        CardsResponse cardsResponse = (CardsResponse) response.body();
        // Stored cards are deleted only on success and before the new list is saved. If getCards
        // is null, the old cards are still removed and no rows are added.
        if (cardsResponse.getSuccess()) {
            RealmManager.getInstance().deleteAllOf(PaymentCard.class);
            if (cardsResponse.getCards() != null) {
                RealmManager.getInstance().saveList(cardsResponse.getCards());

                ArrayList<PaymentMethodItem> cards = new ArrayList<>();
                for (PaymentCard card : cardsResponse.getCards()) {
                    PaymentMethodItem item =
                            new PaymentMethodItem((byte) 2, R.drawable.visa_logo,
                                    card.getLastNumber(),
                                    card.isPrimary() ? getString(R.string.primary) : "");
                    item.setCardId(card.getId());
                    cards.add(item);
                }


                String cardId = getIntent().getStringExtra(IntentKeys.CARD_ID);
                // Cards are preselected only when the caller's method was 2; with no card extra,
                // cardId is null and no card matches.
                if (paymentMethodType == 2 && !cards.isEmpty()) {
                    for (PaymentMethodItem item : cards) {
                        if (item.getCardId().equals(cardId))
                            item.setSelected(true);
                    }
                }

                // Card rows go after the cash and wallet rows, so their positions start at the
                // local row count.
                adapter.addItems(cards);
            }
        }
    }

    @Override
    public void onError(String error) {
        hideProgress();
        showToast(error);
    }

    @Override
    public void onCardAction(Object position, Object unused) {
        back();
    }

    @Override
    public void onFailure(Object tag) {
        hideProgress();
    }
}
