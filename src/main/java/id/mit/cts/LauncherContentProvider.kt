/*
 * A content provider used only as a startup hook. Its onCreate takes the application context and
 * hands it to installApplication. Every data operation returns null or zero. The private
 * constructor means only nested classes such as DefaultHostInstaller can extend it.
 */
package id.mit.cts

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.common.logMessage
import app.res2.HostModule

abstract class LauncherContentProvider private constructor(
) : ContentProvider() {

    private val logTag = javaClass.simpleName

    abstract fun installApplication(application: Application)

    override fun onCreate(): Boolean {
        logMessage(logTag, "Installing application")
        // The !! throws if no context is attached, and the cast assumes the application context is
        // an Application.
        val application = context!!.applicationContext as Application
        installApplication(application)

        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * Declared as a nested class so it can call the private constructor, and it installs
     * HostModule with the application.
     */
    class DefaultHostInstaller : LauncherContentProvider(){
        override fun installApplication(application: Application) {
            HostModule.install(application)
        }
    }
}
