/*
 * Binds the running Application, which must also implement SessionSource, as the host, then
 * listens for host event broadcasts through LocalBroadcastManager. install must run before
 * anything reads application or hostEnvironmentProvider, because reading an unset lateinit
 * property throws.
 */
package app.res2

import android.app.Application
import android.content.IntentFilter
import app.broadcast.HostEventReceiver
import app.common.logMessage
import app.common.logTag
import app.session.SessionSource
import androidx.localbroadcastmanager.content.LocalBroadcastManager as a_2

object HostModule {

    lateinit var application: Application
        private set
    lateinit var hostEnvironmentProvider: SessionSource
        private set


    private fun registerEventReceiver() {
        val broadcastRegistry = a_2.getInstance(application)

        broadcastRegistry.registerReceiver(
            HostEventReceiver(),
            IntentFilter("id.mit.ineom.m.android.intent.EVENT_RECEIVE")
        )
        logMessage(
            broadcastRegistry.logTag,
            "Registered HostEventBroadcastReceiver"
        )
    }

    private fun isInstalled(): Boolean {
        return ::application.isInitialized
    }

    fun install(application: Application) {
        logMessage(
            HostModule.logTag,
            "Installing host into module....."
        )
        if (isInstalled()) {
            return
        }
        // The provider is assigned before application, so a failed cast leaves application unset
        // and isInstalled false, which lets a later install try again.
        hostEnvironmentProvider = application as? SessionSource
            ?: throw IllegalArgumentException(
                "Application is not a HostEnvironmentProvider!!"
            )
        HostModule.application = application

        val hostName = hostEnvironmentProvider.host
        logMessage(HostModule.logTag, "$hostName host is installed")
        // Runs last because registration needs application to be set.
        registerEventReceiver()
    }

}
