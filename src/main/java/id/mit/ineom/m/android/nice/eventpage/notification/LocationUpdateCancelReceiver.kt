/*
 * Schedules a one-shot wake-up alarm at a given date and time and, when it fires, ends location
 * sharing through NotificationHelper. scheduleCancel checks both strings against the fixed
 * patterns, builds a Calendar from their parts and registers a broadcast back to this receiver
 * carrying the notification id; onReceive reads that id and passes it to stopLocationSharing with
 * the schedule-finished flag set.
 */
package id.mit.ineom.m.android.nice.eventpage.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LocationUpdateCancelReceiver : BroadcastReceiver() {

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val TIME_PATTERN = "HH:mm"

        /**
         * Returns true when strict parsing throws; with the time pattern, "25:00" is rejected
         * because non-lenient parsing refuses hour 25.
         */
        fun isInvalidFormat(date: String, format: String): Boolean {
            try {
                val fmt = SimpleDateFormat(format, Locale.getDefault()).apply { this.isLenient = false }
                fmt.parse(date)
            } catch (timeException: ParseException) {
                return true
            }
            return false
        }

        fun scheduleCancel(context: Context, date: String ,time: String, notificationId: Int) {
           // Invalid input schedules nothing and returns silently, and the split and toInt steps
           // below rely on this check having passed.
           if (!isInvalidFormat(date, DATE_PATTERN) && !isInvalidFormat(time, TIME_PATTERN)) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, LocationUpdateCancelReceiver::class.java).apply {
                    putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                }
                val mDate = date.split("-").toTypedArray()
                val mTime = time.split(":").toTypedArray()
                val calendar: Calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = mDate[0].toInt()
                // Calendar months count from 0, so a month part of "03" is stored as 2.
                calendar[Calendar.MONTH] = mDate[1].toInt() - 1
                calendar[Calendar.DAY_OF_MONTH] = mDate[2].toInt()
                calendar[Calendar.HOUR_OF_DAY] = mTime[0].toInt()
                calendar[Calendar.MINUTE] = mTime[1].toInt()
                calendar[Calendar.SECOND] = 0

                // The request code is fixed, so scheduling again replaces the earlier alarm and,
                // through FLAG_UPDATE_CURRENT, its notification id extra.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    102, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

               alarmManager.set(AlarmManager.RTC_WAKEUP,calendar.timeInMillis, pendingIntent)
           }
        }

        fun getDatePattern(): String {
            return DATE_PATTERN
        }
        fun getTimePattern(): String {
            return TIME_PATTERN
        }
    }
    override fun onReceive(contex: Context, intent: Intent) {
        // A missing extra falls back to id 0.
        val extraNotificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID", 0)
        NotificationHelper.stopLocationSharing(contex, extraNotificationId, true)
    }
}
