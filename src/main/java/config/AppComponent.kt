package config

import android.app.Application
import app.logging.CrashlyticsTree
import id.mit.ineom.android.obj.ShareActions
import id.mit.ineom.mobile.android.core.network.CachedParametersProvider
import id.mit.ineom.mobile.android.core.network.DefaultParametersProvider
import id.mit.ineom.mobile.android.core.network.RequestParametersProvider
import network.crypto.Decryptor
import network.crypto.NetworkDecryptor
import ticket.launch.NiceUnsupportedNavigator
import timber.log.Timber

/** The application's shared objects; init must run first, as BaseApplication does. */
object AppComponent {
    private lateinit var application: Application

    /** This build's (NICE) ticket navigator: opens the asset module for a ticket, no picker. */
    private val serviceLocator: ShareActions = NiceUnsupportedNavigator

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
