/*
 * Drives the notification list, a system push and the help center through their screens against
 * the shared test server, then checks what the screens show and what the server and preferences
 * hold. Each test signs in a new passenger through Jobs, adds data on the server, opens a screen
 * with RidesTest.start and polls with Jobs.waitFor until the app has handled the server's answers.
 * Two private helpers read a row's background color and the HTML a WebView was handed, so the
 * assertions compare plain values.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ralravik.bitcar.user.fcm.MyFirebaseMessagingService;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HelpCenterDetailsActivity;
import com.ralravik.bitcar.user.ui.activity.NotificationDetailActivity;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterActivity;
import com.ralravik.bitcar.user.ui.notification.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Reads a row's background as a plain color. The row must be bound already, because an unbound
     * position gives a null holder, and a background that is not a ColorDrawable fails the cast.
     * Inside waitFor either error ends the wait with an IllegalStateException rather than a retry.
     */
    private static int background(RecyclerView list, int row) {
        return ((ColorDrawable) list.findViewHolderForAdapterPosition(row).itemView.getBackground()).getColor();
    }

    /** The HTML the page was handed as written (loadData would read it as a URL: cut at '#', '%' decoded). */
    private static String html(WebView web) {
        // Gives null until the page has been handed data through loadDataWithBaseURL, so a waitFor
        // on it keeps polling instead of failing on a null.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void notificationsPageAndOpeningOneMarksItReadAndLowersTheCount() {
        String pid = Jobs.signIn("+6281113001", "Indah");
        // Twelve notices make a first page of ten rows and a second page of two.
        for (int i = 1; i <= 12; i++) Jobs.server().addNotification(pid, "Notice " + i, "Short " + i, "<p>Body " + i + "</p>");
        UserPreferences prefs = UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        NotificationActivity screen = RidesTest.start(NotificationActivity.class, RidesTest.fromMenu(R.id.container_notification));
        RecyclerView list = screen.findViewById(R.id.rc_notification);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first page holds ten rows, yet the count under "_c" is 12, the number of notices
        // added, not the number of rows loaded.
        assertEquals(12, prefs.getInt("_c", -1));
        // A page that fails once is asked for again on the next scroll.
        Jobs.pageFailsOnce("notifications", list, 9);
        // The scroll after the failed request asks for the second page again, taking the rows from
        // 10 to 12.
        list.scrollToPosition(9);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        Jobs.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Unread rows use the notification color, and the newest notice, number 12, comes first.
        int unread = ContextCompat.getColor(screen, R.color.notification);
        assertEquals(unread, background(list, 0));
        assertEquals("Notice 12", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The same row is tapped twice: the first tap marks it read and takes the count from 12 to
        // 11, the second leaves it at 11, and both open the detail with the notice's title.
        for (int tap = 0; tap < 2; tap++) {
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            Jobs.waitFor(() -> background(list, 0) != unread);
            assertEquals(11, prefs.getInt("_c", -1));
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("Notice 12", open.getStringExtra("title"));
        }
        // The next row, never tapped, keeps the unread color.
        assertEquals(unread, background(list, 1));
    }

    @Test
    public void aSystemPushOpensTheNotificationDetail() {
        String pid = Jobs.signIn("+6281113002", "Joko");
        String earlier = Jobs.server().addNotification(pid, "New routes", "More places", "<h1>Routes</h1>");
        String id = Jobs.server().addNotification(pid, "Holiday fares", "Cheaper rides", "<h1>Holiday</h1>");
        // Built by Robolectric so onMessageReceived runs as it would for a push and posts through
        // the app's NotificationManager.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // An earlier push, not tapped, doesn't take the place of the newer one.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", earlier)
                .addData("notification", "{\"title\":\"New routes\",\"body\":\"More places\",\"click_action\":\"system\"}").build());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", id)
                .addData("notification", "{\"title\":\"Holiday fares\",\"body\":\"Cheaper rides\",\"click_action\":\"system\"}").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Both pushes stay shown; the loop keeps the one whose title matches the newer notice.
        for (Notification n : shadowOf(manager).getAllNotifications()) if ("Holiday fares".contentEquals(shadowOf(n).getContentTitle())) shown = n;
        // The notification's PendingIntent holds the intent a tap would start, and it must carry
        // the newer notice's id.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(id, open.getStringExtra("id"));

        NotificationDetailActivity detail = RidesTest.start(NotificationDetailActivity.class, open);
        assertEquals("Holiday fares", ((TextView) detail.findViewById(R.id.cards_all)).getText().toString());
        WebView web = detail.findViewById(R.id.webview);
        // The body arrives after the title, so it is polled; html returns the data as handed, so
        // the tags compare unchanged.
        Jobs.waitFor(() -> "<h1>Holiday</h1>".equals(html(web)));
    }

    @Test
    public void helpCenterListsArticlesWithTheSupportContact() {
        // addArticle takes no passenger id, so articles added before sign-in are listed for
        // whoever signs in.
        for (int i = 1; i <= 12; i++) Jobs.server().addArticle("Question " + i, "<p>Answer " + i + "</p>", null);
        Jobs.signIn("+6281113003", "Kiki");
        HelpCenterActivity help = RidesTest.start(HelpCenterActivity.class, RidesTest.fromMenu(R.id.tv_help_support));
        RecyclerView list = help.findViewById(R.id.rc_help_center);
        TextView email = help.findViewById(R.id.tv_support_email);
        // The first page of the list and the support email both come from the server, so the wait
        // covers both.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() >= 10 && email.getText().length() > 0);
        assertEquals("support@helpdesk.example", email.getText().toString());
        int total = list.getAdapter().getItemCount();
        // Scrolling to the last loaded row asks for the next page, so the count must grow past
        // what was there.
        list.scrollToPosition(total - 1);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() > total);
    }

    @Test
    public void aHelpArticleOpensFromItsRow() {
        // The body contains '#' and '%', which the html helper keeps as written, so the final
        // comparison also shows the page was loaded with a base URL.
        String id = Jobs.server().addArticle("How do I pay?", "<p style=\"color:#333\">Cash, card or wallet: 100% yours.</p>", "ID");
        Jobs.signIn("+6281113004", "Lia");
        HelpCenterActivity help = RidesTest.start(HelpCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class));
        RecyclerView list = help.findViewById(R.id.rc_help_center);
        Jobs.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's click starts the details screen with the article id as its "id" extra.
        Intent open = shadowOf(help).getNextStartedActivity();
        assertEquals(id, open.getStringExtra("id"));
        HelpCenterDetailsActivity article = RidesTest.start(HelpCenterDetailsActivity.class, open);
        assertEquals("How do I pay?", ((TextView) article.findViewById(R.id.cards_all)).getText().toString());
        WebView web = article.findViewById(R.id.help_center_details_first_msg);
        Jobs.waitFor(() -> "<p style=\"color:#333\">Cash, card or wallet: 100% yours.</p>".equals(html(web)));
    }
}
