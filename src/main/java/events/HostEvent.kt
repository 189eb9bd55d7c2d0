package events

import android.content.Intent
import java.io.Serializable

/**
 * Events the host application broadcasts to its modules (EventDispatcher sends them,
 * HostEventReceiver handles them). The label names the event in logs.
 */
enum class HostEventType(val label: String) {
    APP_STARTUP("app_startup"),
    LOGGED_IN("logged_in"),
    USER_LOGIN("user_login"),
    USER_LOGOUT("user_logout"),
    FAKE_GPS_DETECTED("fake_gps_detected"),
    USER_CHANGE_ROLE("user_change_role"),
}

/** One host event with its optional payload; travels in an Intent extra, so it is Serializable. */
data class HostEvent(val event: HostEventType, val data: String?) : Serializable

object HostEventIntents {
    const val EXTRA_HOST_EVENT = "extra_host_event"

    /** Reads the event that EventDispatcher put under "extra_host_event". */
    fun fromIntent(intent: Intent): HostEvent = intent.getSerializableExtra(EXTRA_HOST_EVENT) as HostEvent
}
