/*
 * Runs a repeating countdown inside a service and reports each one-second tick in one of two ways,
 * chosen by the foreground flag: through the remainingSeconds LiveData, or as a rebuilt
 * notification. The start actions set that flag, derive the starting time and rebuild the
 * DynamicCountdownTimer, and the stop action stops the service, cancels the timer and removes the
 * notification. When a round finishes, the companion's restartCountdown starts a 30000 ms round on
 * the same timer object, so the cycle repeats until it is stopped. Bound clients reach the
 * instance through ServiceBinder and can switch the flag with setInForeground.
 */
package id.mit.ineom.m.android.service.commandcenter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.ui6.formatDuration
import id.mit.ineom.m.android.CommandCenterActivity
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.mobile.android.util.ServiceUtils

class CountDownService : LifecycleService() {

    /**
     * Lazy so the manager is built from the service context on first use, once the service is
     * attached.
     */
    private val notificationManager: NotificationManagerCompat by lazy { createNotificationManager(this) }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService's onBind runs first so it can dispatch its lifecycle event; the
        // returned binder hands the caller this instance.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val action = intent?.action

        // A null intent, which START_STICKY can deliver on a system restart, or an intent without
        // an action does nothing here.
        if(intent != null && action != null){

            when(action){

                "start_countdown" -> {

                    // true sends each tick to remainingSeconds instead of the notification; see
                    // the tick lambda of countdownTimer.
                    foreground = true

                    val millis = parseRemainingMillis(intent)

                    // createTimer cancels any running timer first, so a repeated start restarts
                    // from millis rather than running two timers.
                    countdownTimer.createTimer(remainingMillis = millis)
                    countdownTimer.start()

                }

                "start_countdown_foreground" -> {

                    // false makes each tick rebuild the notification through showNotification.
                    foreground = false

                    val millis = parseRemainingMillis(intent)

                    countdownTimer.createTimer(remainingMillis = millis)
                    countdownTimer.start()

                }

                "stop_countdown" -> {

                    // The timer and the notification are cleared explicitly, since CountDownTimer
                    // is not tied to the service lifecycle; 324 is the same id passed to notify.
                    stopSelf()

                    countdownTimer.cancel()
                    notificationManager.cancel(324)

                }

            }

        }

        return START_STICKY

    }

    // Uses the live remaining time, else the "minutes:seconds" extra of the intent.
    private fun parseRemainingMillis(intent: Intent): Long {

        // Any tick value already posted wins over the intent extra, so a restart continues from
        // the live countdown; the value is in milliseconds despite the name.
        val remaining = remainingSeconds.value

        if(remaining != null){
            return remaining
        }

        val lastSecond = intent.getStringExtra("last_second")
        // Example: "2:15" gives 2 * 60 * 1000 = 120000 plus 15 * 1000 = 15000, so 135000 ms, and
        // "3" alone gives 180000 ms.
        val split = lastSecond?.split(":") ?: emptyList()
        val minutes = 60 * split.first().toLong() * 1000L
        val seconds = if(split.size == 1) 0L else 1000L * split[1].toLong()

        return minutes + seconds

    }

    private fun showNotification(lastSecond: Long?, dismissNotif: Boolean){

        // Notification channels exist only from API 26; creating one that already exists again has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val newNoty = buildNotification(lastSecond, dismissNotif).build()

        // A tick that lands after the service has stopped posts nothing, so the notification is
        // not brought back.
        if(ServiceUtils.isServiceRunning(this, CountDownService::class.java.name)){
            notificationManager.notify(324, newNoty)
        }

    }

    private fun buildNotification(lastSecond: Long?, dismissNotif: Boolean): NotificationCompat.Builder {

        val drawable = DrawableResources.ic_clock
        val contentTitle = "Command Center Refresh CountDown"
        // lastSecond is milliseconds from the timer; when it is null, the text falls back to the
        // 30000 ms round length.
        val string = lastSecond?.formatDuration()

        val builder =
            NotificationCompat.Builder(this, "countdown_notification_channel_id")
                .setSmallIcon(drawable)
                .setContentTitle(contentTitle)
                .setContentText(string ?: 30000L.formatDuration())
                .setContentIntent(buildContentIntent())
                .addAction(NotificationCompat.Action(null, "stop refresh", buildStopIntent()))

        return builder

    }

    private fun buildContentIntent(): PendingIntent {

        val cmdCenterIntent = Intent(this, CommandCenterActivity::class.java)
        // SINGLE_TOP reuses the activity if it is already on top instead of stacking another copy.
        cmdCenterIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        cmdCenterIntent.putExtra("last_second", remainingSeconds.value)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so every
        // rebuilt notification carries the latest value.
        return PendingIntent.getActivity(
            this,
            29,
            cmdCenterIntent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )

    }

    private fun buildStopIntent(): PendingIntent? {

        val stopIntent = Intent(this, CountDownService::class.java)
        stopIntent.action = "stop_countdown"

        // The stop button routes back into onStartCommand with the stop_countdown action.
        return PendingIntent.getService(
            this,
            29,
            stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    }

    /**
     * The trailing lambda is the tick callback; the finish callback restarts this same timer
     * object.
     */
    private val countdownTimer = DynamicCountdownTimer(
        ::restartCountdown
    ){
        if(foreground){
            remainingSeconds.postValue(it)
        }else{
            showNotification(it, false)
        }
    }

    /**
     * Holds milliseconds remaining, posted from ticks while foreground is true, and public so a
     * bound client can observe it.
     */
    val remainingSeconds = MutableLiveData<Long>()

    private var foreground = false

    private val binder = ServiceBinder()

    private fun createNotificationChannel() {
        NotificationChannel(
            "countdown_notification_channel_id",
            "countdown_notification_channel_name",
            NotificationManager.IMPORTANCE_DEFAULT
        ).let {
            notificationManager.createNotificationChannel(it)
        }
    }

    /**
     * Switches the tick target without a new start intent; it takes effect from the next tick.
     */
    fun setInForeground(value: Boolean){
        foreground = value
    }

    inner class ServiceBinder : Binder() {

        fun getService(): CountDownService {

            return this@CountDownService

        }

    }

    /**
     * Keeps a stable object for the callbacks while replacing the inner CountDownTimer, whose
     * duration is fixed when it is constructed.
     */
    class DynamicCountdownTimer(
        private val onFinishCallback: (DynamicCountdownTimer) -> Unit,
        private val onTickCallback: (Long) -> Unit
    ) {

        inner class CountdownTickTimer(millis: Long) :
            CountDownTimer(millis, 1000L) { // ticks every second
            override fun onTick(millisUntilFinished: Long) {
                onTickCallback(millisUntilFinished)
            }

            override fun onFinish() {
                // Passes the wrapper rather than this tick timer, so the callback can replace the
                // inner timer.
                onFinishCallback(this@DynamicCountdownTimer)
            }
        }

        private var timer: CountDownTimer? = null

        fun createTimer(remainingMillis: Long){
            // This cancels any previous timer and replaces the reference. start() must follow for the new timer to run.
            timer?.cancel()
            timer = CountdownTickTimer(remainingMillis)
        }

        fun start() {
            // Does nothing until createTimer has run.
            timer?.start()
        }

        fun cancel() {
            timer?.cancel()
        }

        fun startTimer(newRemainingMillis: Long) {
            createTimer(newRemainingMillis)
            start()
        }

    }

    companion object {

        private fun createNotificationManager(
            ctx: Context
        ) = NotificationManagerCompat.from(ctx)

        /**
         * Each finished round starts another 30000 ms round, so the countdown repeats until cancel
         * is called.
         */
        private fun restartCountdown(timer: DynamicCountdownTimer){

            timer.startTimer(30000L)

        }

    }

}
