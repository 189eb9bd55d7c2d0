/*
 * Posts, cancels and sounds Android notifications through one shared instance bound to the
 * application context. Every show method funnels into buildAndShow, which configures a
 * NotificationCompat builder, creates a high-importance channel on Android O and later, and posts
 * under a random id recorded in usedNotificationIds. The convenience methods differ only in the
 * defaults they pass: general notifications use the update icon, while alarms use a fixed alarm
 * channel, the primary color and a pending activity intent. The returned id is what
 * cancelNotification expects.
 */
package id.mit.ineom.mobile.android.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import compat.NotificationChannelHelper;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.MipmapResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationHelper {

    /**
     * Created lazily in getInstance, which is synchronized so that concurrent first calls build
     * only one helper.
     */
    private static NotificationHelper instance;
    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Ids handed out by generateUniqueId; cancelNotification does not remove them, so a cancelled
     * id is not issued again.
     */
    private final List<Integer> usedNotificationIds = new ArrayList<>();
    /**
     * Replaced on every buildAndShow call, so it holds only the builder of the most recently built
     * notification.
     */
    private NotificationCompat.Builder notificationBuilder;

    private NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            // Storing the application context rather than the caller's means the singleton does
            // not keep the first caller, such as an activity, alive.
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    private int generateUniqueId() {
        // Draws an id from 0 to 999 and recurses until it draws one not yet recorded, then records
        // it; for example, if 42 is drawn while already used, a new draw is made.
        int randomId = new Random().nextInt(1000);
        for (int i : usedNotificationIds) {
            if (randomId == i) {
                return generateUniqueId();
            }
        }
        usedNotificationIds.add(randomId);
        return randomId;
    }

    public int  showNotification(String contentTitle, String contentText, String channelName, PendingIntent pendingIntent, NotificationCompat.Action...actions) {
        // No color, ticker or sub text, auto-cancel on and ongoing off; showWithDefaults then adds
        // the launcher large icon and keeps the text collapsed.
        return showWithDefaults(contentTitle, contentText, channelName, pendingIntent, null, DrawableResources.ic_update_orange_700, null, null, true, false, actions);
    }

    public int showSimpleNotification(String contentTitle, String contentText, String channelName) {
        return showIntentNotification(contentTitle, contentText, channelName, null);
    }

    public int buildAndShow(String contentTitle, String contentText, String channelName, PendingIntent pendingIntent,
                               Integer color, int smallIconRes, String tickerText, String subText,
                               boolean autoCancel, boolean ongoing, boolean buildLargerIcon, boolean expandedNotif, NotificationCompat.Action... actions) {

        // On Android O and later the channel's settings decide the sound, so this setting matters
        // mainly on older versions.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder = new NotificationCompat.Builder(context, channelName);
        notificationBuilder.setSmallIcon(smallIconRes)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setSound(soundUri)
                .setPriority(4);

        if (expandedNotif) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        }

        if (buildLargerIcon) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), MipmapResources.ic_apps_launcher));
        }

        //Colorize
        if (color != null) {
            notificationBuilder.setColor(color);
        }

        //ticker text
        if (tickerText != null) {
            notificationBuilder.setTicker(tickerText);
        }

        //sub text
        if (subText != null) {
            notificationBuilder.setSubText(subText);
        }

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        //Action Button
        for (NotificationCompat.Action action : actions) {
            notificationBuilder.addAction(action);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty channel name skips channel creation, leaving the channel id that was passed
            // to the builder's constructor.
            if (!channelName.equals("")) {
                NotificationChannel notificationChannel = NotificationChannelHelper.createChannel(channelName, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.CYAN);
                notificationChannel.enableVibration(true);
                // Android reads this as alternating off and on durations in milliseconds, starting
                // with a 100 ms delay.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
                notificationBuilder.setChannelId(channelName);

                if (notificationManager != null) {
                    // Android keeps an existing channel's user-changed settings when the same id
                    // is created again, so each call can recreate it by name.
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }

        //notify
        if (notificationManager != null) {
            int uniqueId = generateUniqueId();
            notificationManager.notify(uniqueId, notificationBuilder.build());
            return uniqueId;
        }

        // Zero means no NotificationManager was available and nothing was posted.
        return 0;

    }

    public int showWithDefaults(String contentTitle, String contentText, String channelName, PendingIntent pendingIntent,
                                   Integer color, int smallIconRes, String tickerText, String subText,
                                   boolean autoCancel, boolean ongoing, NotificationCompat.Action... actions){
        return buildAndShow(contentTitle, contentText, channelName, pendingIntent, color, smallIconRes, tickerText, subText, autoCancel, ongoing, true, false, actions);
    }

    public int showIntentNotification(String contentTitle, String contentText, String channelName, Intent intent) {
        if (intent == null) {
            return showNotification(contentTitle, contentText, channelName, null);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call with a matching intent reuse
        // the same PendingIntent and replace its extras.
        return showNotification(contentTitle, contentText, channelName,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public int showAlarm(String contentTitle, String contentText, String tickerText, Intent intent, NotificationCompat.Action... actions) {

        // Alarms are ongoing, not expanded and shown without a large icon.
        return  showAlarmWithFlags(contentTitle, contentText, tickerText, false, true, false, intent, actions);

    }

    public int showAlarmWithFlags(String contentTitle, String contentText, String tickerText, boolean buildDefaultLarge, boolean ongoing, boolean isExpandedNotification, Intent intent, NotificationCompat.Action... actions) {
        // The intent must not be null here; the caller's intent object gets the flag added in
        // place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return buildAndShow(contentTitle, contentText, "ineom_site_maintenance_alarm_channel", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),
                context.getResources().getColor(ColorResources.colorPrimary), DrawableResources.ic_content_paste_white, tickerText, null, true, ongoing, buildDefaultLarge, isExpandedNotification, actions);
    }

    public void cancelNotification(int notifId) {
        if (notificationManager != null) {
            notificationManager.cancel(notifId);
        }
    }

    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void playDefaultRingtone(){
        try
        {
            // Any exception raised while fetching or playing the default notification sound is
            // printed rather than passed to the caller.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
            r.play();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
