package config

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.logging.CrashlyticsTree
import id.mit.ineom.android.cymelio.CymelioActivity
import id.mit.ineom.android.obj.ShareActions
import id.mit.ineom.mobile.android.core.network.CachedParametersProvider
import id.mit.ineom.mobile.android.core.network.DefaultParametersProvider
import id.mit.ineom.mobile.android.core.network.RequestParametersProvider
import network.crypto.Decryptor
import network.crypto.NetworkDecryptor
import ticket.launch.CymelioTicketNavigator
import timber.log.Timber

/** The application's shared objects; init must run first, as BaseApplication does. */
object AppComponent {
    private lateinit var application: Application

    /** Opens the asset module for a ticket and picks from it. */
    private val serviceLocator: ShareActions = object : CymelioTicketNavigator() {
        override fun launchPicker(context: Context, launcherActivity: ActivityResultLauncher<Intent>) =
            launcherActivity.launch(CymelioActivity.intentFor(context))

        override fun release(context: Context) {}
    }

    fun init(app: Application) {
        application = app
    }

    fun getServiceLocator(): ShareActions = serviceLocator

    fun getCrashReporter(): CrashReporter = CrashReporter

    fun getRequestParams(): RequestParametersProvider =
        CachedParametersProvider(application, DefaultParametersProvider)

    fun getDecryptor(): Decryptor = NetworkDecryptor

    /** Sends the app's warnings and errors to Crashlytics through Timber. */
    object CrashReporter {
        fun attach(app: Application) {
            if (Timber.forest().none { it is CrashlyticsTree }) Timber.plant(CrashlyticsTree())
        }
    }
}
