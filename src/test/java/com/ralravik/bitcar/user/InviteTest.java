/*
 * Tests the invite-and-earn screen, the referral list, the passenger's QR code and the receipt
 * shown after a driver's transfer, all against the BitCarServer test server. inviter signs in a
 * passenger, and two more passengers created directly on the server enter that passenger's invite
 * code through a raw OkHttp PUT, so the screens have two invitees. A transfer reaches the app over
 * the socket while the QR screen is open, or as a push handled by MyFirebaseMessagingService. Both
 * paths end in receipt, which compares the screen with the server's transfer JSON.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.fcm.MyFirebaseMessagingService;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnActivity;
import com.ralravik.bitcar.user.ui.invite.ReferralListActivity;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodeActivity;
import com.ralravik.bitcar.user.ui.transfersuccess.TransferSuccessFromDriverActivity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** A passenger who signed up elsewhere enters the inviter's code in their profile. */
    private static void invite(String inviter, String phone, String name) throws Exception {
        BitCarServer server = Jobs.server();
        String code = server.passenger(inviter).get("invite_code").getAsString();
        String id = server.addPassenger(phone, name, "Friend");
        // The PUT is sent as the invitee, using the server's authorization for that id, with a
        // JSON body holding only referral_code; the response is closed without being read.
        Request put = new Request.Builder().url(server.baseUrl() + "passengers/me").header("Authorization", server.authorization(id))
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"referral_code\":\"" + code + "\"}")).build();
        new OkHttpClient().newCall(put).execute().close();
    }

    /**
     * Invitee phones are the inviter's phone with 1 or 2 appended, so +6281114001 gives
     * +62811140011 and +62811140012, distinct from other tests.
     */
    private static String inviter(String phone) throws Exception {
        String pid = Jobs.signIn(phone, "Maya");
        invite(pid, phone + "1", "Nina");
        invite(pid, phone + "2", "Oki");
        return pid;
    }

    @Test
    public void inviteScreenShowsCodeAndCountAndSharesOrCopiesTheLink() throws Exception {
        String pid = inviter("+6281114001");
        String code = Jobs.server().passenger(pid).get("invite_code").getAsString();
        InviteAndEarnActivity invite = RidesTest.start(InviteAndEarnActivity.class, RidesTest.fromMenu(R.id.tv_invite_earn));
        assertEquals(code, ((TextView) invite.findViewById(R.id.invite_earn_referral_code)).getText().toString());
        TextView title = invite.findViewById(R.id.invite_title);
        // The code text is checked at once, but the count in the title is awaited.
        Jobs.waitFor(() -> title.getText().toString().contains("invited 2 friends"));

        RidesTest.tap(invite.findViewById(R.id.li_share));
        Jobs.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The chooser wraps the share intent. Its text starts with the invitation string and
        // contains invite_code%3D followed by the code, %3D being a URL-encoded equals sign.
        assertTrue(text, text.startsWith(invite.getString(R.string.bitcar_invitation_code)) && text.contains("invite_code%3D" + code));

        RidesTest.tap(invite.findViewById(R.id.invite_earn_copy_code));
        Jobs.waitFor(() -> invite.getString(R.string.copied).equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the share text without its leading invitation string.
        assertEquals(text.substring(invite.getString(R.string.bitcar_invitation_code).length()),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RidesTest.tap(invite.findViewById(R.id.invite_list));
        assertEquals(ReferralListActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void referralListShowsTheBonusAndTheInvitees() throws Exception {
        inviter("+6281114002");
        ReferralListActivity list = RidesTest.start(ReferralListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReferralListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rc_referral_list);
        TextView balance = list.findViewById(R.id.tv_balance);
        // Both the row count and a non-empty balance are awaited before the exact balance string
        // is compared.
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 2 && balance.getText().length() > 0);
        assertEquals("IDR 20000.00", balance.getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.invite_num)).getText().toString().contains("invited 2 friends"));
        Jobs.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Nina was invited before Oki yet sits at row 1, so the list shows the later invitee
        // first.
        assertEquals("Nina Friend", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_invitee)).getText().toString());
        assertTrue(((TextView) list.findViewById(R.id.tv_date_start)).getText().length() > 0);
    }

    /**
     * Encodes bitcar:passenger:<id> at 512 by 512 with ZXing and compares it with the drawn bitmap
     * at every fourth pixel in both directions: black where the matrix is set, white elsewhere.
     * The widths are compared first.
     */
    private static MyQRCodeActivity qrScreen(String pid) throws Exception {
        MyQRCodeActivity qr = RidesTest.start(MyQRCodeActivity.class, RidesTest.fromMenu(R.id.tvMyQrCode));
        ImageView image = qr.findViewById(R.id.ivQRCode);
        Jobs.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
        BitMatrix code = new QRCodeWriter().encode("bitcar:passenger:" + pid, BarcodeFormat.QR_CODE, 512, 512);
        assertEquals(code.getWidth(), drawn.getWidth());
        for (int x = 0; x < code.getWidth(); x += 4) {
            for (int y = 0; y < code.getHeight(); y += 4) {
                assertEquals(code.get(x, y) ? Color.BLACK : Color.WHITE, drawn.getPixel(x, y));
            }
        }
        return qr;
    }

    @Test
    public void myQrCodeIsDrawnAndADriversTransferShowsTheReceipt() throws Exception {
        String pid = Jobs.signIn("+6281114003", "Putri");
        MyQRCodeActivity qr = qrScreen(pid);
        // The transfer arrives over the socket, so the connection is awaited first; the open QR
        // screen then starts the receipt itself.
        Jobs.waitFor(SocketManager::isConnected);
        JsonObject sent = new JsonParser().parse(Jobs.server().transfer(pid, 50000)).getAsJsonObject();
        Jobs.waitFor(() -> shadowOf(qr).peekNextStartedActivity() != null);
        receipt(shadowOf(qr).getNextStartedActivity(), sent);
    }

    @Test
    public void aTransferPushOpensTheReceipt() {
        String pid = Jobs.signIn("+6281114004", "Rudi");
        MyQRCodeActivity.isForeground = false;  // no QR screen shows (an earlier test's may never have paused)
        JsonObject sent = new JsonParser().parse(Jobs.server().transfer(pid, 25000)).getAsJsonObject();
        // The push mirrors the server's transfer JSON: a notification object with click_action
        // transfer, plus the topup_wallet, driver and txReceived objects, each written as a JSON
        // string.
        RemoteMessage.Builder push = new RemoteMessage.Builder("app")
                .addData("notification", "{\"title\":\"Transfer\",\"body\":\"You got money\",\"click_action\":\"transfer\"}");
        for (String key : new String[]{"topup_wallet", "driver", "txReceived"}) push.addData(key, sent.get(key).toString());
        // The service is created and given the message directly. The last notification it posted
        // holds the content intent the receipt is opened from.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push.build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        receipt(shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent(), sent);
    }

    /**
     * Compares the receipt with the transfer JSON: the driver's full name, the plate from
     * TripTest.plate, and both amounts formatted with English grouping and two decimals, so 50000
     * reads 50,000.00. Tapping OK must finish the screen.
     */
    private static void receipt(Intent open, JsonObject sent) {
        TransferSuccessFromDriverActivity receipt = RidesTest.start(TransferSuccessFromDriverActivity.class, open);
        JsonObject driver = sent.getAsJsonObject("driver");
        assertEquals(driver.getAsJsonObject("name").get("full_name").getAsString(), RidesTest.text(receipt, R.id.tvValueDriverName));
        assertEquals(TripTest.plate(driver), RidesTest.text(receipt, R.id.tvValuePlateLicense));
        assertEquals(String.format(java.util.Locale.ENGLISH, "%,.2f", sent.getAsJsonObject("txReceived").get("amount").getAsDouble()),
                RidesTest.text(receipt, R.id.tvValueAmount));
        assertEquals(String.format(java.util.Locale.ENGLISH, "%,.2f", sent.getAsJsonObject("topup_wallet").get("balance").getAsDouble()),
                RidesTest.text(receipt, R.id.tvValueAmountRemain));
        RidesTest.tap(receipt.findViewById(R.id.lnlOk));
        assertTrue(receipt.isFinishing());
    }
}
