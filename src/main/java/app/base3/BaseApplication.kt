/*
 * Starts up app-wide services when the process launches. Error logging and the dependency
 * containers are set up first. Then the Bundle size logging, service locator, crash reporter and
 * Cymelio initializer receive values taken from AppComponent. All the AppComponent getters run
 * only after AppComponent.init(this).
 */
package app.base3

import app.base.TrackedApplication
import app.di2.AppModule
import com.gu.toolargetool.TooLargeTool
import config.AppComponent
import config.AppConfig
import logging.ErrorLogger
import ticket.launch.CymelioInitializer

abstract class BaseApplication : TrackedApplication() {

    override fun onCreate() {
        // super.onCreate runs first so the tracked base class is set up before these services.
        super.onCreate()

        ErrorLogger.setApiKey(AppConfig.getApiKey())
        AppComponent.init(this)
        // Context for the asset repositories' holders (settings store, network module); their
        // provide methods read it.
        AppModule.init(this)
        TooLargeTool.startLogging(this, AppConfig.getLogRecipient(), AppConfig.getLogSubject())

        updateServiceLocator(AppComponent.getServiceLocator())
        AppComponent.getCrashReporter().attach(this)

        CymelioInitializer.initialize(
            AppComponent.getRequestParams(),
            AppComponent.getDecryptor(),
            applicationContext,
        )
    }
}
