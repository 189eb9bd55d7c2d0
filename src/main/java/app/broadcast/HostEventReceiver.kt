/*
 * Turns broadcasts from the host into session changes. onReceive decodes the intent into a host
 * event, logs its label, and routes it by type to a private handler. Startup, logged-in and
 * user-login events all build the session through SessionManager.initSession with the preferences
 * from ServiceLocator, and logout clears it.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.logMessage
import app.common.logTag
import app.res2.ServiceLocator
import app.security.SessionManager
import events.HostEventIntents
import events.HostEventType

class HostEventReceiver: BroadcastReceiver() {

    /**
     * for publish/emit event from host
     */
    override fun onReceive(context: Context, intent: Intent) {
        val hostEvent = HostEventIntents.fromIntent(intent)
        logMessage(
            tag = logTag,
            text = "Received broadcast from host with event ${hostEvent.event.label}"
        )

        // Only the USER_LOGIN branch marks the session init as a login; APP_STARTUP and LOGGED_IN
        // run the same call without that flag.
        when (hostEvent.event) {
            HostEventType.APP_STARTUP -> onAppStartup(context)
            HostEventType.LOGGED_IN -> onLoggedIn(context)
            HostEventType.USER_LOGIN -> onUserLogin(context)
            HostEventType.USER_LOGOUT -> onUserLogout()
            HostEventType.FAKE_GPS_DETECTED -> onFakeGpsDetected()
            HostEventType.USER_CHANGE_ROLE -> onUserChangeRole(context)
        }
    }

    private fun onAppStartup(context: Context) {
        SessionManager.initSession(
            context = context,
            preferences = ServiceLocator.getPreferences(context)
        )
    }

    private fun onLoggedIn(context: Context) {
        SessionManager.initSession(
            context = context,
            preferences = ServiceLocator.getPreferences(context)
        )
    }

    /**
     * Same call as onAppStartup and onLoggedIn, except that isLogin = true marks this as a fresh
     * user login.
     */
    private fun onUserLogin(context: Context) {
        SessionManager.initSession(
            context = context,
            preferences = ServiceLocator.getPreferences(context),
            isLogin = true
        )
    }

    /**
     * Takes no context, unlike the init paths, because clearing the session needs no preferences.
     */
    private fun onUserLogout() {
        SessionManager.clearSession()
    }

    private fun onFakeGpsDetected() {
        // todo not used for now
    }

    private fun onUserChangeRole(context: Context) {

    }
}
