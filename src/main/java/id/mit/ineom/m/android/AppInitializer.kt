package id.mit.ineom.m.android

import android.app.Application
import app.res2.HostModule

/** Last step of the application's start. */
object AppInitializer {
    /**
     * Installs the host into the modules; LauncherContentProvider normally did so already, and a
     * repeated install returns early.
     */
    @JvmStatic
    fun initialize(application: Application) = HostModule.install(application)
}
