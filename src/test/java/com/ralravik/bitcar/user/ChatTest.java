/*
 * Tests the trip chat: paging older messages, sending, receiving, calling the driver, and a
 * new-message push that marks the chat icon and opens the chat. Helpers reopen a trip, find the
 * chat dialog among the card's child fragments, and read the unread counter and the icon's
 * drawable. The unread count kept in preferences and the badge on the card icon are expected to
 * change together.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.fcm.MyFirebaseMessagingService;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.dialogs.ChatDialog;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    final BitCarServer server = Jobs.server();

    /** The trip screen of an accepted trip, once its socket hears the driver's side. */
    static TripProcessingActivity opened(String tripId) {
        TripProcessingActivity trip = TripTest.reopen(tripId);
        // Gives the screen the driver's position, which makes the driver side of the trip
        // available.
        TripTest.driverAt(trip, tripId, -6.1990, 106.8166);
        return trip;
    }

    static ChatDialog chatOf(TripProcessingActivity trip) {
        Fragment f = TripTest.card(trip).getChildFragmentManager().findFragmentByTag("tag_chat_dialog_fragment");
        // Returns null while the chat is not open.
        return f instanceof ChatDialog ? (ChatDialog) f : null;
    }

    static int unread() {
        // The unread count lives in preferences, so it can be checked without opening the chat.
        return UserPreferences.getInstance(RuntimeEnvironment.getApplication()).getInt("PREF_KEY_UNREAD_MESSAGES", 0);
    }

    static int badge(TripProcessingActivity trip) {
        ImageView icon = TripTest.card(trip).getView().findViewById(R.id.imv_chat_icon);
        // Gives the drawable resource id, which tells the plain chat icon apart from the
        // new-message icon.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chatPagesSendsAndHearsTheDriver() {
        String tripId = TripTest.tripOf("+62811900101", "accepted");
        TripProcessingActivity trip = opened(tripId);
        // Twenty-five driver messages is more than one page, so the chat first loads twenty.
        for (int i = 1; i <= 25; i++) server.driverMessage(tripId, "Driver " + i);
        TripTest.card(trip).getView().findViewById(R.id.iv_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View chat = chatOf(trip).getView();
        RecyclerView rows = chat.findViewById(R.id.recycler);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // A page that fails once is asked for again on the next scroll to the top.
        Jobs.pageFailsOnce("messages", rows, 19);
        // Index 19 is the last loaded row. Reaching it asks for the next page, and after the one
        // failure the remaining five arrive.
        rows.scrollToPosition(19);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 25);

        EditText input = chat.findViewById(R.id.et_message);
        input.setText("On my way");
        chat.findViewById(R.id.tv_send).performClick();
        // A sent message is added as a row, and the input box is emptied.
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 26);
        assertEquals("", input.getText().toString());
        server.driverMessage(tripId, "See you");
        // A message from the driver after the send appears without a reload.
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 27);
        // The driver's newest message is on the received side, the passenger's own on the sent side.
        rows.scrollToPosition(0);
        // Row 1 must be bound too, since both rows are checked below.
        Jobs.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Row 0 is the newest message, the driver's, which sits at the start. Row 1 is the
        // passenger's own message, which sits at the end.
        assertEquals(Gravity.START, ((LinearLayout) rows.findViewHolderForAdapterPosition(0).itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.END, ((LinearLayout) rows.findViewHolderForAdapterPosition(1).itemView).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        // Calling needs the phone permission. Once it is granted, a tel: intent opens with the
        // driver's number as kept by the server.
        chat.findViewById(R.id.iv_call).performClick();
        Jobs.grant(Manifest.permission.CALL_PHONE);
        assertEquals("tel:" + server.trip(tripId).getAsJsonObject("driver").get("phone_number").getAsString(),
                TripTest.next(trip).getDataString());
    }

    @Test
    public void newMessageAlertMarksTheChatAndOpensIt() {
        String tripId = TripTest.tripOf("+62811900102", "accepted");
        TripProcessingActivity trip = opened(tripId);
        // With no unread messages the card shows the plain chat icon.
        assertEquals(R.drawable.ic_group, badge(trip));
        // The app is in front and no chat from an earlier test is on screen.
        CarApplication.getInstance().onAppForegrounded();
        ChatDialog.isShowing = false;
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The push carries the trip id and a notification whose click_action is message.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", tripId)
                .addData("notification", "{\"title\":\"BitCar\",\"body\":\"I am outside\",\"click_action\":\"message\"}").build());
        shadowOf(Looper.getMainLooper()).idle();
        // One unread message is counted, and the icon switches to the new-message version.
        assertEquals(1, unread());
        assertEquals(R.drawable.ic_group_newmsg, badge(trip));

        ((AlertDialog) TripTest.showing("I am outside")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert shows the message body, and its positive button opens the chat. Opening the
        // chat resets the count to zero and restores the plain icon.
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.waitFor(() -> chatOf(trip) != null);
        assertEquals(0, unread());
        assertEquals(R.drawable.ic_group, badge(trip));
    }
}
