/*
 * Waits for a DownloadManager download to finish and then starts its APK installer.
 * `onHandleIntent` reads the download id and posts a `StatusPollingTask`. The task checks the
 * status and, while the download is pending or running, re-posts itself on the service's handler
 * every second. When the download succeeds, `installApk` opens the system installer if the app is
 * in the foreground; otherwise it posts a notification that opens `MainActivity` with the same id.
 * A failed download shows a toast and ends the polling.
 */
package id.mit.ineom.m.android.nice.service

import android.app.Activity
import android.app.DownloadManager
import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import id.mit.ineom.discuss.android.nice.MainActivity
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.DownloadHelper
import java.util.Random

class InstallAppService : IntentService("InstallAppService") {

    /**
     * Created with no looper argument while the service is being built, so it uses the looper of
     * that thread, and every polling step runs there.
     */
    private val handler = Handler()

    /**
     * Being "in the foreground" means the process lifecycle is at least STARTED.
     * `FLAG_ACTIVITY_NEW_TASK` is needed because the activity is started from a non-activity
     * context, and the read-URI grant lets the installer open the downloaded file.
     */
    private fun installApk(downloadId: Long) {
        if (isAppInForeground()) {
            val context = applicationContext
            val downloadNumber = downloadId.toInt()
            val downloadUri = DownloadHelper.getDownloadUri(context, downloadNumber)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                setDataAndType(downloadUri, "application/vnd.android.package-archive")

            }
            context.startActivity(intent)

            if (context is Activity) {
                context.finish()
            }
        } else {
            showInstallNotification(downloadId)
        }
    }

    /**
     * The extra key "downlad_id" matches the key `onHandleIntent` reads. On Android O and later,
     * the "Update" channel is created before `notify`, so the notification has a channel to post
     * to.
     */
    private fun showInstallNotification(downloads: Long) {

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("downlad_id", downloads)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, "Update")
            .setSmallIcon(DrawableResources.ic_nice_logo_v2)
            .setContentTitle(getString(StringResourceIds.text_apk_successfully_downloaded))
            .setContentText(getString(StringResourceIds.text_tap_here_to_install))
            .setAutoCancel(true)
            .setSound(sound)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("Update", "Update", importance)

            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableLights(true)
            channel.lightColor = Color.WHITE
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        // The notification id is random in 0..999, so a new notification usually doesn't replace
        // an earlier one.
        notificationManager.notify(Random().nextInt(1000), builder.build())
    }

    /**
     * If the extra is absent, `downloadId` is -1 and is still polled. Only a null intent skips
     * polling.
     */
    override fun onHandleIntent(intent: Intent?) {
        val downloadId = intent?.getLongExtra("downlad_id", -1L)
        val applicationContext = applicationContext

        downloadId?.also { id ->
            val pollingTask = StatusPollingTask(applicationContext, id, this)

            handler.post(pollingTask)
        }
    }

    private fun isAppInForeground(): Boolean {
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }


    /**
     * Keeps a reference to the service so it can re-post itself on the service's handler and call
     * `installApk`. A status outside the four handled values matches no branch, so polling stops
     * without any action.
     */
    private class StatusPollingTask(
        private val context: Context,
        private val downloadId: Long,
        private val service: InstallAppService
    ) : Runnable {
        override fun run() {
            val status = DownloadHelper.getDownloadStatus(context, downloadId)

            Log.d("INSTALL_APP_SERVICE", "status: $status")

            when (status) {
                DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                    service.handler.postDelayed(this, 1000) // A 1-second delay for the next status check
                }
                DownloadManager.STATUS_SUCCESSFUL -> service.installApk(downloadId)
                // Nothing is re-posted after a failure, so the polling ends with the toast.
                DownloadManager.STATUS_FAILED -> Toast.makeText(context, "Download Failed, please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }



}
