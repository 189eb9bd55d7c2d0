/*
 * Tears down location sharing and tells the user it has ended. stopLocationSharing cancels the
 * ongoing notification, clears two preference flags and stops LocationShareService. When it is
 * called after a scheduled end, it also posts a separate notice through showLocationNotification,
 * which first makes sure that notice's channel exists.
 */
package id.mit.ineom.m.android.nice.eventpage.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import api.json.PrefsHelper
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.service.LocationShareService

class NotificationHelper {
    companion object {

        private fun createChannel(
            notificationManager: NotificationManager
        ) {
            // Channels exist only from Android O on; on older versions the channel id set on the
            // builder is ignored, and re-creating an existing channel keeps the user's settings
            // for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // create channel
                val notificationChannel = NotificationChannel(
                    "LOCATION_UPDATE_CHANNEL_ID",
                    "NICE Location Share Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )

                //create channel
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        private fun showLocationNotification(context: Context, notificationCancelReceiverId: Int) {
                val applicationName = "NICE"
                val color = ContextCompat.getColor(context, ColorResources.colorPrimary)

                // set notification content
                val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val mBuilder = NotificationCompat.Builder(context, "LocationShareServiceChannel")
                    .setSound(defaultSoundUri)
                    .setColor(color)
                    .setSmallIcon(DrawableResources.ic_my_location_white)
                    .setContentTitle(context.getResources().getString(StringResourceIds.nice_location_sharing_title))
                    .setContentText(context.getResources().getString(StringResourceIds.nice_no_longer_share_your_location,applicationName))

                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                createChannel(manager)
                val channelId = "LOCATION_UPDATE_CHANNEL_ID"
                // This id overrides the one passed to the builder above, so the notice goes to the
                // channel that createChannel makes.
                mBuilder.setChannelId(channelId)

                // show notification
                manager.notify(notificationCancelReceiverId, mBuilder.build())
        }

        fun stopLocationSharing(context: Context, currentLocationUpdateNotificationId: Int, isScheduleFinished: Boolean = false) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(currentLocationUpdateNotificationId)
            // Both flags are cleared together so later reads see location sharing and clock-in
            // tracking as off.
            PrefsHelper.putBoolean2(context, "IS_LOCATION_SHARING_ACTIVE", false)
            PrefsHelper.putBoolean2(context, "is_tracking_clockin_active", false)
            context.stopService(Intent(context, LocationShareService::class.java))
            if (isScheduleFinished) {
                // Offsetting by 15 gives the notice its own id, so after id 3 is cancelled above,
                // the notice is posted as 18 and stays visible.
                showLocationNotification(context, currentLocationUpdateNotificationId + 15)
            }
        }
    }
}
