/*
 * Shows one stored payment card, chosen by the card_id intent extra, and lets the user make it
 * primary or delete it through the server. Both actions open a loading dialog and call ApiClient
 * with this activity as the callback. onResponse then tells the two replies apart by the tag
 * strings "makeCardPrimary" and "deleteCard". Only a reply whose body reports success changes the
 * screen or the local Realm data. onCreate must call bindViews before loadCard, because loadCard
 * writes to tvTitle and switchButton.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.payment.CardResponse;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.suke.widget.SwitchButton;

public class DeleteCardActivity extends BaseActivity implements ApiCallback {
    /**
     * Realm id of the card on screen. It is set from the intent in loadCard and sent with every
     * server call.
     */
    String cardId;
    SwitchButton switchButton;
    TextView tvTitle;

    /**
     * Not private, so it can be called from the switch listener class.
     */
    final void makeCardPrimary() {
        LoadingDialog.show(this, "");
        ApiClient.getInstance().makeCardPrimary(this.cardId, this);
    }

    /**
     * RESULT_OK tells the caller a card was removed. The local Realm copy
     * is deleted only after the server reports success.
     */
    private void finishAfterDelete() {
        setResult(RESULT_OK);
        RealmManager.getInstance().deleteFirstWhere(PaymentCard.class, "id", this.cardId);
        onBackPressed();
    }

    /**
     * Called from the delete confirmation dialog. Local removal waits for onResponse.
     */
    final void deleteCard() {
        LoadingDialog.show(this, "");
        ApiClient.getInstance().deleteCard(this.cardId, this);
    }

    private void loadCard() {
        // If the extra is missing, cardId is null, the Realm lookup is expected to find nothing,
        // and the views keep their layout defaults.
        this.cardId = getIntent().getStringExtra("card_id");
        PaymentCard card = (PaymentCard) RealmManager.getInstance().findFirstWhere(PaymentCard.class, "id", this.cardId);
        if (card != null) {
            ((TextView) findViewById(R.id.tv_prim)).setText(card.getPrimary() == 1 ? getString(R.string.primary) : "");
            ((TextView) findViewById(R.id.tv_card_number)).setText(getString(R.string.card_number, card.getLastNumber()));
            ((TextView) findViewById(R.id.tv_exp_date)).setText(card.getExpDate().getMonth() + "/" + card.getExpDate().getYear());
            // The supplier name replaces the default title that onCreate set.
            this.tvTitle.setText(card.getSupplier());
            this.switchButton.setChecked(card.getPrimary() == 1);
            // A card that is already primary cannot be switched off here, so its switch is locked.
            if (card.getPrimary() == 1) {
                this.switchButton.setEnabled(false);
            }
        }
        // The listener is attached after setChecked, so setting the initial state does not fire
        // it. It is attached even when no card was found.
        setSwitchListener();
    }

    private void setSwitchListener() {
        this.switchButton.setOnCheckedChangeListener(new DeleteCardSwitchListener(this));
    }

    /**
     * Runs only after the server confirms. The switch is locked just as loadCard locks it for a
     * card that is already primary, and the Realm change runs in its own transaction.
     */
    private void onPrimaryCardSet() {
        this.switchButton.setEnabled(false);
        ((TextView) findViewById(R.id.tv_prim)).setText(getString(R.string.primary));
        RealmManager.getInstance().getRealm().executeTransaction(new DeleteCardRealmTransaction(this));
    }

    @Override
    public void onFailure(Object tag) {
        // Transport failures only close the loading dialog and give the user no message, unlike
        // onError.
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        LoadingDialog.dismiss();
        // The body is cast without a null check, so both API calls must return a CardResponse.
        CardResponse cardResponse = (CardResponse) response.body();
        // A reply with success false closes the dialog and leaves the screen and Realm unchanged.
        if (tag.equals("makeCardPrimary")) {
            if (cardResponse.getSuccess()) {
                onPrimaryCardSet();
            }
        } else if (tag.equals("deleteCard") && cardResponse.getSuccess()) {
            finishAfterDelete();
        }
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialog.dismiss();
        showToast(errorMessage);
    }

    /**
     * The negative button has no listener, so Cancel only closes the dialog.
     */
    void clickDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.want_to_delete_card);
        builder.setPositiveButton(R.string.delete, new DeleteCardDialogListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_card);
        bindViews();
        // Default title, shown in capitals, used when loadCard finds no stored card.
        this.tvTitle.setText(R.string.visa);
        this.tvTitle.setAllCaps(true);
        loadCard();
    }
}
