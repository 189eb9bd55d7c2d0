/*
 * Opens a catalog app entry according to its package type, and keeps a short list of recent apps
 * in preferences. launchApp picks one of three routes: an activity inside this app with session
 * and bundle extras, another installed app through its launch intent, or a web view. Each route
 * that starts an activity calls recordRecentApp first. When an APP-type package has no launch
 * intent, showInstallPrompt asks the user what to do. It then either passes the APK URL to
 * downloadApk, which queues the download on a worker thread and hands the download id to
 * InstallAppService, or opens the store listing.
 */
package app.discuss

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import app.bottomsheet.NotificationDialog
import app.model4.AppPackage
import app.model4.Application2
import app.model4.DiscussEntry
import app.model4.DiscussEvent
import api.json.PrefsHelper
import com.google.gson.reflect.TypeToken
import crypto.AesCipher
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.discuss.android.nice.WebViewActivity
import id.mit.ineom.m.android.nice.service.InstallAppService
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.mobile.android.util.UiUtils
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator

fun downloadApk(context: Context, url: String) {
    val file = File(Environment.DIRECTORY_DOWNLOADS)
    if (!file.exists()) {
        file.mkdirs()
    }
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val downloadUri: Uri
    // An invalid URL stops here with a toast, so no request is built or queued.
    if (url.isValidUrl()) {
        downloadUri = Uri.parse(url)
    } else {
        showToast(context, "Error downloading app")
        return
    }

    val request = DownloadManager.Request(downloadUri)
    // The download may use Wi-Fi or mobile data, but not roaming.
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
    request.setTitle(url.substring(url.lastIndexOf("/") + 1))
            .setDescription("")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setMimeType("application/vnd.android.package-archive")
    request.setDestinationInExternalPublicDir(
            file.toString(),
            url.substring(url.lastIndexOf("/") + 1)
    )
    // Queueing runs on a new thread, so the caller returns before the download is queued.
    Thread {
            enqueueDownload(
                        downloadManager,
                        request,
                        context
                )
        }.start()
}

private fun enqueueDownload(
        downloadManager: DownloadManager,
        request: DownloadManager.Request,
        context: Context
) {
    try {
        // The returned id goes to InstallAppService under the extra key spelled "downlad_id", so
        // whatever reads that extra has to use the same spelling.
        val downlad_id = downloadManager.enqueue(request)
        val downloadIntent = Intent(context, InstallAppService::class.java)
        downloadIntent
                .putExtra("downlad_id", downlad_id)
        context.startService(downloadIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure from enqueue or startService lands here. The toast is posted to the main
        // looper because this code runs on the worker thread.
        Handler(Looper.getMainLooper()).post { showToast(context, "Error downloading app") }
    }
}

/**
 * Returns whether the chained query on DiscussEvent, given this app's id, produces a non-null
 * result.
 */
fun Application2.hasRecord(realmHelper: RealmHelper): Boolean {
    val result = realmHelper
            .getRealm()
            .h1(DiscussEvent::class.java)
            .w("id", id).D()
    return result != null
}

fun launchApp(context: Context, app: Application2, appPackage: AppPackage) {
    sendAppLog(context, app.id)

    // The dashboard is matched by its exact class name and is always started inside this app's own
    // package, whatever the package type is.
    if (appPackage.packageName == "id.mit.ineom.discuss.android.nice.GeneralAppsDashboard") {
        val generalAppsDashboard = Intent()
        generalAppsDashboard.setClassName(context.packageName, appPackage.packageName)
        generalAppsDashboard.putExtra("APPS_PACKAGE_ID", appPackage.id)
        generalAppsDashboard.putExtra("APPS_ID", app.id.toString())
        app.recordRecentApp(context)
        context.startActivity(generalAppsDashboard)
    } else {
        // A type other than the ones listed matches no branch, so nothing is launched or recorded,
        // although the log at the top has already been sent.
        when (appPackage.type) {
            "EVENT", "HOMEPAGE", "CUSTOMPAGE" -> {
                val intent = Intent()
                val session = PrefsHelper.loadSessionValue(context)
                intent.setClassName(context.packageName, appPackage.packageName)
                intent.putExtra("APPS_ID", app.id.toString())
                intent.putExtra("APPS_NAME", app.name)
                intent.putExtra("APPS_ALIAS", app.alias)
                intent.putExtra("APPS_PACKAGE_ID", appPackage.id)
                // The stored session is encrypted and hex-encoded before it is passed to the
                // target activity.
                intent.putExtra("SESSION", AesCipher.toHex(AesCipher.getInstance().encrypt(session)))
                intent.putExtra("APPS_TOOLBAR_ICON", app.icon)
                // Every bundle entry is copied as an extra, so a bundle key equal to one set above
                // replaces that value.
                appPackage.bundle?.iterator()?.forEach {
                    intent.putExtra(it.getKey(), it.getValue())
                }
                try {
                    app.recordRecentApp(context)
                    // On this path the cast requires the context to be an Activity. A missing
                    // target activity is handled by the catch below.
                    UiUtils.startActivityIfNotNull(context as Activity, intent)
                } catch (e: ActivityNotFoundException) {
                    val url = appPackage.url
                    // When the target activity is missing, the package URL is opened by any
                    // ACTION_VIEW handler if a URL exists. Otherwise the user gets a not-found
                    // toast.
                    if (url != null) {
                        val simpleIntent = Intent(Intent.ACTION_VIEW)
                        app.name?.let { simpleIntent.putExtra("APP_NAME", it) }
                        simpleIntent.data = Uri.parse(url)
                        context.startActivity(simpleIntent)
                    } else {
                        val message = context.getString(R.string.text_application_not_found)
                        showToast(context, message)
                    }
                }
            }
            "APP" -> {
                val packageName = appPackage.packageName
                var intent: Intent? = null
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // A null package name is looked up as an empty string. If no launch intent
                    // comes back, the app is treated as not installed.
                    intent = packageManager.getLaunchIntentForPackage(packageName ?: "")
                }
                if (intent != null) {
                    app.recordRecentApp(context)
                    // NEW_TASK lets a context that is not an Activity start another app's
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    showInstallPrompt(context, appPackage)
                }
            }
            "WEBPAGE" -> {
                val url = appPackage.url
                // The URL has to be non-null, non-blank and pass isValidUrl before the web view
                // opens. Otherwise a not-found toast is shown.
                if (url != null && !url.isBlank() && url.isValidUrl()) {
                    app.recordRecentApp(context)
                    val webPage = Intent(context, WebViewActivity::class.java)
                    webPage.putExtra("menu_app", app)
                    webPage.putExtra("menu_app_package", appPackage)
                    context.startActivity(webPage)
                } else {
                    val message = context.getString(R.string.text_application_not_found)
                    showToast(context, message)
                }
            }
        }
    }
}

// Keeps at most eight recently opened apps in preferences, sorted by open date
fun Application2.recordRecentApp(context: Context) {
    val prefKey = "last_open_apps"
    val  gson = GsonProvider
            .createDefaultGson()
            .registerTypeAdapter(GsonProvider.getRealmListStringType(), GsonProvider.getRealmListStringAdapter())
            .create()

    // The flag defaults to true, so the first call clears any stored list once and sets the flag
    // to false. Later calls keep the list.
    if (PrefsHelper.loadBoolean(context, "clear_malformed_date", true)) {
        PrefsHelper.removeData(context, prefKey)
        PrefsHelper.saveBoolean(context, "clear_malformed_date", false)
    }


    if (PrefsHelper.loadString(context, prefKey, null) != null) {
        val listType = object : TypeToken<java.util.ArrayList<DiscussEntry>>() {}
        val existingEntries = gson.fromJson(PrefsHelper.loadString(context, prefKey, null), listType.type) as ArrayList<DiscussEntry>

        // Sorting by date in ascending order puts the oldest entry at index 0. compareValues
        // places a null date before any real date.
        if (existingEntries.size > 1)  {
            existingEntries.sortWith(object : Comparator<Any> {
                override fun compare(a: Any, b: Any): Int {
                    val entry1 = a as DiscussEntry
                    val entry2 = b as DiscussEntry
                    return compareValues(entry1.date, entry2.date)
                }
            })
        }
        val existingApps = ArrayList<DiscussEntry>()
        for (entry in existingEntries) {
            // This collects the entries whose id matches this app, and only the first match is
            // updated below.
            if (entry.id == id) {
                existingApps.add(entry)
            }
        }

        if (existingApps.isEmpty()) {
            // When the list holds exactly eight entries, the oldest is dropped before the new one
            // is added. For example, eight stored apps plus a new one still gives eight.
            if (existingEntries.size == 8) {
                existingEntries.removeAt(0)
            }
            val newApp = DiscussEntry()
            newApp.id = id
            newApp.date = Calendar.getInstance().time
            existingEntries.add(newApp)
        } else {
            // An app that is already in the list is moved to the end with the current time, rather
            // than being added a second time.
            val updatedApp = existingApps[0] as DiscussEntry
            existingEntries.remove(updatedApp)
            updatedApp.date = Calendar.getInstance().time
            existingEntries.add(updatedApp)
        }

        PrefsHelper.saveData(context, prefKey, gson.toJson(existingEntries))
    } else {
        // With no stored list yet, a new one is started that holds only this app.
        val lastAccessedApps = ArrayList<DiscussEntry>()
        val newApp = DiscussEntry()
        newApp.id = id
        newApp.date = Calendar.getInstance().time
        lastAccessedApps.add(newApp)
        PrefsHelper.saveData(context, prefKey, gson.toJson(lastAccessedApps))
    }
}

fun showInstallPrompt(context: Context, appPackage: AppPackage) {
    val message: String
    val appUrl = appPackage.url
    // The prompt text depends on whether the package has a download URL, and the same test picks
    // the positive action below.
    if (appUrl != null && !appUrl.isBlank()) {
        message = context.getString(R.string.text_download_app_confirmation)
    } else {
        message = context.getString(R.string.text_open_play_store_confirmation)
    }
    UiUtils.showNotificationDialog(
            context,
            context.getString(R.string.text_app_not_installed),
            "confirmation_notification",
            message,
            object : NotificationDialog.ActionListener {
                // Dismissing the dialog does nothing.
                override fun onNegative(value: Boolean) {}

                override fun onPositive(value: Boolean) {
                    val packageUrl = appPackage.url
                    if (packageUrl != null && !packageUrl.isBlank()) {
                        downloadApk(context, appPackage.url)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        try {
                            // The market: scheme is tried first. If no app handles it, the Play
                            // Store web page is opened in a browser instead.
                            intent.data = Uri.parse("market://details?id=${appPackage.packageName}")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appPackage.packageName}"))
                            context.startActivity(browserIntent)
                        }
                    }
                }
            }
    )
}
