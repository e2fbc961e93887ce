/*
 * Robolectric tests of the wallet screens: both balances, top-up by card or from the referral
 * wallet, the receipt, and paging of the referral history. home() runs the launch path from
 * StartTest and waits until at least two Wallet objects are stored. tap() clicks a view, takes the
 * activity that click started from the application's queue and builds it as the system would,
 * keeping its intent in opened. The server's top-up-paid flag is reset after every test, so a paid
 * state set by one test does not leak into the next.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.payment.PaymentRecord;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.BitCarWalletActivity;
import com.ralravik.bitcar.user.ui.activity.ReferalWalletActivity;
import com.ralravik.bitcar.user.ui.activity.TopUpSucceedActivity;
import com.ralravik.bitcar.user.ui.activity.TopUpWalletActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /** The intent of the screen the last tap opened. */
    static Intent opened;

    /** Starts the app for the signed-in passenger, up to the home screen whose side menu has stored the wallets. */
    static Activity home() {
        Activity home = Robolectric.buildActivity(StartTest.next(StartTest.startSplash(true)).asSubclass(Activity.class)).setup().get();
        // Two stored wallets are needed because the tests use both types, 1 and 2.
        Jobs.waitFor(() -> RealmManager.getInstance().findAll(Wallet.class).size() >= 2);
        return home;
    }

    /** The side menu's wallet screen, once it shows the balances and has stored the top-up ratio of the passenger's country. */
    private static BitCarWalletActivity wallet() throws Exception {
        BitCarWalletActivity wallet = tap(home(), R.id.tv_bitcar_wallets);
        // Waits for the referral balance to be formatted and for the value stored under _b to
        // reach 10000. The referral test's numbers depend on that stored value.
        Jobs.waitFor(() -> text(wallet, R.id.tv_refrrel_wallet_balance).startsWith("IDR")
                && UserPreferences.getInstance(wallet).getFloat("_b", 0f) == 10000f);
        return wallet;
    }

    /** Taps the view and starts the screen it opens (at once or after a server answer), as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, int viewId) throws Exception {
        // Each poll takes one pending intent off the queue until it is empty, so the intent read
        // after the click is the one this click started.
        Jobs.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        click(from, viewId);
        // The intent is assigned inside the lambda to the static field, since a lambda cannot
        // assign a local.
        Jobs.waitFor(() -> (opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Class<?> screen = Class.forName(opened.getComponent().getClassName());
        // The cast to T is unchecked; a caller expecting the wrong screen fails with a
        // ClassCastException where it assigns the result.
        return (T) Robolectric.buildActivity(screen.asSubclass(Activity.class), opened).setup().get();
    }

    /** Taps the view once the last tap's debounce is over. */
    static void click(Activity activity, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(viewId).performClick();
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Taps the list's row at this position once the list shows it. */
    static void tapRow(RecyclerView list, int position) {
        // The row exists only once the list has laid it out. The looper is idled after the tap so
        // the row's handler runs.
        Jobs.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unpaid() {
        Jobs.server().setTopupPaid(false);
    }

    @Test
    public void walletShowsBothBalancesAndOpensTopUpAndReferralWallet() throws Exception {
        String me = Jobs.signIn("+62811100001", "Wati");
        Jobs.server().addBalance(me, "1", 25000);
        Jobs.server().addBalance(me, "2", 1500.5);
        BitCarWalletActivity wallet = wallet();
        // Wallet type 1 is the top-up wallet and type 2 the referral wallet. Here balances show
        // grouping commas, while the top-up and receipt screens use none.
        assertEquals("IDR 25,000.00", text(wallet, R.id.tv_topup_wallet_balence));
        assertEquals("IDR 1,500.50", text(wallet, R.id.tv_refrrel_wallet_balance));
        assertEquals(TopUpWalletActivity.class, tap(wallet, R.id.wallet_rl_parent).getClass());
        assertEquals(ReferalWalletActivity.class, tap(wallet, R.id.wallet_rl_first).getClass());
    }

    @Test
    public void cardTopUpIsShownUnpaidUntilTheCardPays() throws Exception {
        String me = Jobs.signIn("+62811100002", "Wati");
        Jobs.server().addCard(me, "4242", "12", "2030");
        TopUpWalletActivity topUp = tap(wallet(), R.id.wallet_rl_parent);
        assertEquals("IDR 50000.00", text(topUp, R.id.tv_rm_second));
        tapRow(topUp.findViewById(R.id.recycler_cards), 0);
        // The row-0 card is selected first, then the 50000 amount, before submitting.
        click(topUp, R.id.tv_rm_second);
        click(topUp, R.id.li_submit);
        Jobs.waitFor(() -> ShadowToast.showedToast("The card payment was not completed"));
        // While the server reports the top-up unpaid, a toast appears and the balance stays at
        // zero.
        assertEquals(0, Jobs.server().balance(me, "1"), 0);

        // Once the server reports it paid, the same submit opens the receipt and credits 50000.
        Jobs.server().setTopupPaid(true);
        TopUpSucceedActivity receipt = tap(topUp, R.id.li_submit);
        assertEquals(50000, Jobs.server().balance(me, "1"), 0);
        assertEquals("IDR 50000.00", text(receipt, R.id.tv_amount));
        assertEquals(receipt.getString(R.string.payment_method_card) + "visa", text(receipt, R.id.tv_payment_method));
    }

    @Test
    public void referralBalanceMovesToTopUpWalletAndTheReceiptLeadsBackToTheWallet() throws Exception {
        String me = Jobs.signIn("+62811100003", "Wati");
        Jobs.server().addBalance(me, "2", 30000);
        TopUpWalletActivity topUp = tap(wallet(), R.id.wallet_rl_parent);
        click(topUp, R.id.rl_referral_wallet);
        ((EditText) topUp.findViewById(R.id.edt_rm_first)).setText("2");
        TopUpSucceedActivity receipt = tap(topUp, R.id.li_submit);
        assertEquals(20000, Jobs.server().balance(me, "1"), 0);
        assertEquals(10000, Jobs.server().balance(me, "2"), 0);

        // The receipt's date and upper-cased transaction id come from the first PaymentRecord
        // stored.
        PaymentRecord record = (PaymentRecord) RealmManager.getInstance().findFirst(PaymentRecord.class);
        assertEquals(new SimpleDateFormat("d MMM yyyy, hh:mm aaa", Locale.ENGLISH).format(record.getTransaction().getCreatedAt()),
                text(receipt, R.id.succeed_date));
        assertEquals(receipt.getString(R.string.transaction_id, record.getTransaction().getId().toUpperCase()),
                text(receipt, R.id.succeed_transation_id));
        assertEquals("IDR 20000.00", text(receipt, R.id.tv_amount));
        assertEquals(receipt.getString(R.string.payment_method_wallet), text(receipt, R.id.tv_payment_method));
        // The receipt's button leads back to the wallet screen and finishes the receipt.
        assertEquals(BitCarWalletActivity.class, tap(receipt, R.id.top_up_succeed).getClass());
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void referralWalletThatIsNotStoredIsRefusedAsTheSource() throws Exception {
        Jobs.signIn("+62811100005", "Wati");
        TopUpWalletActivity topUp = tap(home(), R.id.menu_top_up_wallet);
        // The referral wallet is deleted from storage after the top-up screen opens. Choosing it
        // as the source then leaves nothing selectable, so the submit shows a toast and the screen
        // stays open.
        RealmManager.getInstance().deleteFirstWhere(Wallet.class, "type", "2");
        click(topUp, R.id.rl_referral_wallet);
        click(topUp, R.id.li_submit);
        assertEquals(topUp.getString(R.string.select_payment_option_message), ShadowToast.getTextOfLatestToast());
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void referralWalletPagesItsHistoryAndShowsTheBalance() throws Exception {
        String me = Jobs.signIn("+62811100004", "Wati");
        // Twenty-five entries of 100 each give a 2500 balance. The first page shows 20 rows, and
        // scrolling to the last one loads the remaining 5.
        for (int i = 0; i < 25; i++) Jobs.server().addBalance(me, "2", 100);
        ReferalWalletActivity history = tap(home(), R.id.menu_referral_wallet);
        RecyclerView list = history.findViewById(R.id.rc_referal_wallet);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("IDR 2500.00", text(history, R.id.tv_balance));
        list.scrollToPosition(19);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 25);
    }
}
