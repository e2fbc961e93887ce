/*
 * Covers the saved-card flows through the top-up and card screens: adding a card with formatted
 * input, refusing bad input field by field, opening a card from the list, and making a card
 * primary before deleting it. Cards either come from the add screen or are placed on the test
 * server, then the tests wait for them to reach local storage. Each test passes the result of a
 * child screen back to its parent by hand, so the lists reload.
 */
package com.ralravik.bitcar.user;

import static com.ralravik.bitcar.user.WalletTest.click;
import static com.ralravik.bitcar.user.WalletTest.home;
import static com.ralravik.bitcar.user.WalletTest.tap;
import static com.ralravik.bitcar.user.WalletTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.AddCardActivity;
import com.ralravik.bitcar.user.ui.activity.AllCardsActivity;
import com.ralravik.bitcar.user.ui.activity.DeleteCardActivity;
import com.ralravik.bitcar.user.ui.activity.TopUpWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    /** Types the text a key at a time, as the watchers see a user type. */
    private static EditText type(Activity activity, int viewId, String text) {
        EditText field = activity.findViewById(viewId);
        // Clearing first and then appending one character at a time runs the text watchers on
        // every keystroke, as formatting and length limits need.
        field.setText("");
        for (char c : text.toCharArray()) field.getText().append(c);
        return field;
    }

    private static PaymentCard stored(String id) {
        return (PaymentCard) RealmManager.getInstance().findFirstWhere(PaymentCard.class, "id", id);
    }

    @Test
    public void addedCardIsFormattedSavedAndListed() throws Exception {
        Jobs.signIn("+62811100011", "Budi");
        TopUpWalletActivity topUp = tap(home(), R.id.menu_top_up_wallet);
        AddCardActivity add = tap(topUp, R.id.top_up_add_card);
        type(add, R.id.edt_add_card_name, "Budi Santoso");
        // Seventeen digits are typed, but the watcher keeps sixteen and groups them by four with
        // dashes.
        assertEquals("4111-1111-1111-1111", type(add, R.id.edt_add_card_number, "41111111111111119").getText().toString());
        // Four digits become month/year, so 1230 shows as 12/30.
        assertEquals("12/30", type(add, R.id.tv_date, "1230").getText().toString());
        // The CVV stops at three digits, and the fourth is dropped.
        assertEquals("123", type(add, R.id.cvv, "1234").getText().toString());
        click(add, R.id.tv_save);
        // Saving completes asynchronously, so the test waits for the screen to close.
        Jobs.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PaymentCard card = (PaymentCard) RealmManager.getInstance().findFirst(PaymentCard.class);
        // Only the last four digits of the number are kept on the stored card.
        assertEquals("1111", card.getLastNumber());
        // The result goes back to the top-up screen under the intent it started, which makes it
        // reload its card list.
        shadowOf(topUp).receiveResult(WalletTest.opened, Activity.RESULT_OK, null);
        assertEquals(1, ((RecyclerView) topUp.findViewById(R.id.recycler_cards)).getAdapter().getItemCount());
    }

    @Test
    public void incompleteOrInvalidCardsAreRefusedWithAMessage() {
        Jobs.signIn("+62811100012", "Budi");
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        // Each row breaks only the field at its own index in fields, and its fifth entry is the
        // error that field must show. For example, row 1 has fifteen digits and expects the
        // card-number error.
        String[][] cases = {
                {"", "4111111111111111", "1230", "123", add.getString(R.string.enter_card_name)},
                {"Budi", "411111111111111", "1230", "123", add.getString(R.string.enter_card_number)},
                {"Budi", "4111111111111111", "123", "123", add.getString(R.string.card_expiry_date)},
                {"Budi", "4111111111111111", "1230", "12", add.getString(R.string.enter_cvv)}};
        int[] fields = {R.id.edt_add_card_name, R.id.edt_add_card_number, R.id.tv_date, R.id.cvv};
        for (int refused = 0; refused < cases.length; refused++) {
            // Old errors are cleared so each check sees only the error of the current save.
            for (int i = 0; i < 4; i++) type(add, fields[i], cases[refused][i]).setError(null);
            click(add, R.id.tv_save);
            assertEquals(cases[refused][4], String.valueOf(((EditText) add.findViewById(fields[refused])).getError()));
        }
        // After the loop the last row's name and date are still in place, so only the number and
        // the CVV are retyped. This makes every field complete, and the number is still refused by
        // the app.
        type(add, R.id.edt_add_card_number, "4111111111111112");
        type(add, R.id.cvv, "123");
        click(add, R.id.tv_save);
        Jobs.waitFor(() -> "Card number is not valid".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number neither closes the screen nor stores a card.
        assertTrue(!add.isFinishing() && RealmManager.getInstance().findAll(PaymentCard.class).isEmpty());
    }

    @Test
    public void cardRowOpensTheCardScreen() throws Exception {
        String me = Jobs.signIn("+62811100013", "Budi");
        // Cards put on the server show up in the top-up list only after it syncs, so the test
        // waits for two rows.
        Jobs.server().addCard(me, "4242", "12", "2030");
        String second = Jobs.server().addCard(me, "5454", "01", "2031");
        TopUpWalletActivity topUp = tap(home(), R.id.menu_top_up_wallet);
        Jobs.waitFor(() -> ((RecyclerView) topUp.findViewById(R.id.recycler_cards)).getAdapter().getItemCount() == 2);
        AllCardsActivity all = tap(topUp, R.id.wallet);
        RecyclerView list = all.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second card added.
        tapRow(list, 1);
        ShadowActivity.IntentForResult opened = shadowOf(all).getNextStartedActivityForResult();
        // The card screen is started for a result under request code 7896, with the card id as its
        // extra.
        assertEquals(7896, opened.requestCode);
        assertEquals(second, opened.intent.getStringExtra("card_id"));
    }

    @Test
    public void cardIsMadePrimaryThenDeleted() throws Exception {
        String me = Jobs.signIn("+62811100014", "Budi");
        String first = Jobs.server().addCard(me, "4242", "12", "2030");
        String second = Jobs.server().addCard(me, "5454", "01", "2031");
        TopUpWalletActivity topUp = tap(home(), R.id.menu_top_up_wallet);
        // The primary flags are read from local storage, so both cards must be synced there first.
        Jobs.waitFor(() -> RealmManager.getInstance().findAll(PaymentCard.class).size() == 2);
        AllCardsActivity all = tap(topUp, R.id.wallet);
        RecyclerView list = all.findViewById(R.id.recycler);
        tapRow(list, 1);
        Intent opened = shadowOf(all).getNextStartedActivity();
        // Robolectric only records the started intent, so the card screen is built from that
        // intent here.
        DeleteCardActivity card = Robolectric.buildActivity(DeleteCardActivity.class, opened).setup().get();

        // Making the second card primary clears the flag on the first, so only one card holds it.
        click(card, R.id.switch_button);
        Jobs.waitFor(() -> stored(second).getPrimary() == 1);
        assertEquals(0, stored(first).getPrimary());

        // Deleting asks for confirmation first, and the positive button confirms it.
        click(card, R.id.card_ll);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(card::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // The deleted card is also removed from local storage.
        assertNull(stored(second));
        // Passing back RESULT_OK makes the list reload. Idling the main looper lets the reload
        // reach the adapter before the count is checked.
        shadowOf(all).receiveResult(opened, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
