/*
 * Receives Firebase Cloud Messaging pushes, parses the "notification" data string into a title,
 * body and click action, and routes each push by that action. System pushes, and transfer pushes
 * unless the QR code screen is in front, become notifications that open a detail or transfer
 * screen. Other pushes become in-app broadcasts while the app is in the foreground, and the single
 * trip notification when it is not. Every notification starts from createBuilder on the shared
 * channelId, and each show method calls createChannel before posting. A refreshed token is
 * registered through ApiClient.
 */
package com.ralravik.bitcar.user.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.notification.NotificationPayload;
import com.ralravik.bitcar.user.model.topup.TopupResult;
import com.ralravik.bitcar.user.request.device.DeviceInfo;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.NotificationDetailActivity;
import com.ralravik.bitcar.user.ui.dialogs.ChatDialog;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodeActivity;
import com.ralravik.bitcar.user.ui.transfersuccess.TransferSuccessFromDriverActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.Logger;
import com.ralravik.bitcar.user.utils.NotificationParser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * Shared by createBuilder and createChannel, so on Android O and later notifications post to the
   * channel created there.
   */
  private String channelId = "Bitcar_user";


  /**
   * On Lollipop and later this also sets blue, which createBuilder overrides with colorPrimary
   * because its setColor call runs afterwards.
   */
  private int getSmallIcon(NotificationCompat.Builder builder) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.setColor(Color.BLUE);
    }
    return R.drawable.ic_notification_icon;
  }

  /**
   * Common base for every notification: dismissed on tap, timestamped, expandable text, and high
   * priority for versions without channels. Callers add the tap intent and sound.
   */
  private NotificationCompat.Builder createBuilder(String title, String message) {
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(this, channelId);
    notificationBuilder.setContentTitle(title);
    notificationBuilder.setContentText(message);
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setSmallIcon(getSmallIcon(notificationBuilder));
    notificationBuilder.
        setColor(getResources().getColor(R.color.colorPrimary));
    notificationBuilder.setShowWhen(true);
    notificationBuilder.
        setStyle(new NotificationCompat.BigTextStyle());
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
    return notificationBuilder;
  }

  /**
   * Runs only on Android O and later, and creates the high-importance channel just once, when no
   * channel with this id exists yet.
   */
  private void createChannel(NotificationManager notificationManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelName = getString(R.string.channel_name);
      String channelDescription = getString(R.string.channel_description);
      int channelImportance = NotificationManager.IMPORTANCE_HIGH;
      if (notificationManager.getNotificationChannel(channelId) == null) {
        NotificationChannel notificationChannel =
            new NotificationChannel(channelId, channelName, channelImportance);
        notificationChannel.setDescription(channelDescription);
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }
  }

  /**
   * Tapping opens the transfer screen with the TopupResult under "extra_transfer_money".
   * FLAG_ONE_SHOT lets the pending intent fire only once.
   */
  private void showTransferNotification(String title, String message,
      TopupResult transferMoneyPayload) {
    NotificationCompat.Builder notificationBuilder = createBuilder(title, message);
    Intent notificationIntent = new Intent(this, TransferSuccessFromDriverActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    notificationIntent.putExtra("extra_transfer_money", transferMoneyPayload);
    PendingIntent contentIntent =
        PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
    notificationBuilder.setContentIntent(contentIntent);

    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    createChannel(nm);
    if (nm != null) {
      // The millisecond clock cast to int gives notifications from different moments different
      // ids, so they stack rather than replace each other.
      int notificationId = (int) System.currentTimeMillis();
      nm.notify(notificationId, notificationBuilder.build());
    }
  }

  private void showNotificationDetail(String title, String message, String id) {
    NotificationCompat.Builder notificationBuilder = createBuilder(title, message);
    Intent notificationIntent = new Intent(this, NotificationDetailActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    notificationIntent.putExtra("title", title);
    notificationIntent.putExtra("id", id);
    // Each notification's id gives its own request code, so each one opens its own detail.
    PendingIntent contentIntent =
        PendingIntent.getActivity(this, id.hashCode(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
    notificationBuilder.setContentIntent(contentIntent);

    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    createChannel(nm);
    if (nm != null) {
      int notificationId = (int) System.currentTimeMillis();
      nm.notify(notificationId, notificationBuilder.build());
    }
  }

  /**
   * Only the "trip" and "message" types get a tap action. For any other type, tapping just
   * dismisses the notification.
   */
  private void showTripNotification(String title, String message, String type, String id) {
    NotificationCompat.Builder notificationBuilder = createBuilder(title, message);

    if (type.equals("trip") || type.equals("message")) {
      Intent notificationIntent = new Intent(this, TripProcessingActivity.class);
      notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      notificationIntent.putExtra(IntentKeys.EXTRA_TRIP_ID, id);
      notificationIntent.putExtra(IntentKeys.EXTRA_TRIP_STATE,
          type.equals("message") ? 4 : 3);
      // The one trip notification carries the newest trip and state, so its intent is updated.
      PendingIntent contentIntent =
          PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
      notificationBuilder.setContentIntent(contentIntent);
    }
    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    createChannel(nm);
    if (nm != null) {
      // The fixed id makes each trip notification replace the one before it.
      final int TRIP_NOTIFICATION_ID = 12323;
      nm.notify(TRIP_NOTIFICATION_ID, notificationBuilder.build());
    }
  }

  /**
   * A local broadcast with no extras, which reaches only receivers registered in this process.
   */
  private void broadcastPushNotification() {
    Intent pushNotification = new Intent("pushNotification");
    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
  }

  /**
   * The unread count defaults to 0, so the first message stores 1.
   */
  private void incrementUnreadMessages() {
    int unreadMessages =
        UserPreferences.getInstance(this).getInt("PREF_KEY_UNREAD_MESSAGES", 0) + 1;
    UserPreferences.getInstance(this).putInt("PREF_KEY_UNREAD_MESSAGES",
        unreadMessages);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Logger.log("Notification " + remoteMessage.getData().toString());

    Map<String, String> data = remoteMessage.getData();
    String notification = data.get("notification");

    String title = getString(R.string.app_name);
    String message = "";
    String type = "";
    String id = "";

    // With a null payload the app name, an empty body and an empty type remain, and the empty type
    // takes the last branch below.
    NotificationPayload payload = NotificationParser.parsePayload(notification);
    if (payload != null) {
      title = payload.title;
      message = payload.body;
      type = payload.clickAction;
    }

    // Shown even when the app is in the foreground. The id stays empty when the data has no "id"
    // key.
    if (type.equals("system")) {
      if (data.containsKey("id")) id = data.get("id");
      showNotificationDetail(title, message, id);
    } else if (type.equals("transfer")) {
      // Skipped while the QR code screen is in front. Otherwise the whole data map's string form
      // is parsed into the TopupResult.
      if (!MyQRCodeActivity.isForeground) {
        showTransferNotification(title, message,
            NotificationParser.parseTransferResult(remoteMessage.getData().toString()));
      }
    } else {
      if (data.containsKey("id")) id = data.get("id");
      // In the foreground, a message sends its body in a Context broadcast and counts as unread
      // unless the chat dialog is open. Any other type sends the local "pushNotification"
      // broadcast.
      if (CarApplication.getInstance().isInForeground()) {
        if (type.equals("message")) {
          if (!ChatDialog.isShowing) {
            incrementUnreadMessages();

            Intent intent = new Intent("ACTION_NOTI_MESSAGE_COME");
            intent.putExtra("message", message);
            sendBroadcast(intent);
          }
        } else broadcastPushNotification();
      } else {
        // In the background, every remaining type posts the trip notification, and a message also
        // counts as unread unless the chat dialog is showing.
        showTripNotification(title, message, type, id);

        if (type.equals("message")) {
          if (!ChatDialog.isShowing) {
            incrementUnreadMessages();
          }
        }
      }
    }
  }

  /**
   * The new token is wrapped in a DeviceInfo and registered. Any exception from that call is
   * caught and dropped, so none leaves this method.
   */
  @Override
  public void onNewToken(String refreshedToken) {
    super.onNewToken(refreshedToken);
    Logger.log("Refreshed token");

    try {
      ApiClient.getInstance().registerDevice(new DeviceInfo(refreshedToken));
    } catch (Exception ex) {
    }
  }
}
