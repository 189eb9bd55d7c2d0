package app.discuss

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import api.json.PrefsHelper
import api.json.ResponseParser
import app.res3.ColorResources
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.model4.ToggleSetting

/**
 * Checks whether the camera has a hardware flash.
 */
fun Context.hasCameraFlash(): Boolean {
    return applicationContext.packageManager.hasSystemFeature("android.hardware.camera.flash")
}

/**
 * Checks the executive summary feature flag from [PrefsHelper]. */
fun Context.hasExecutiveSummary(): Boolean {
    return PrefsHelper.getFlagAsOne(this, "m.executive_summary")
}

/**
 * Checks whether the [ToggleSetting] for [viewTarget] is enabled. Defaults to enabled
 * when no record exists.
 */
fun RealmHelper.shouldShowTarget(viewTarget: String): Boolean {
    val setting = getRealm().where(ToggleSetting::class.java)
        .equalTo("targetView", viewTarget)
        .findFirst()
    // No stored record means enabled, so a target is hidden only by an explicit disabled setting.
    return setting?.isEnabled ?: true
}

/**
 * Opens a Custom Tab for [url] using the app's background colour in the tab's colour scheme.
 */
fun Context.openCustomTab(url: String) {
    val color = resolveColor(this, ColorResources.mainContainerBackground)
    val tabIntent = CustomTabColorSchemeParams.Builder()
        .setNavigationBarColor(color).build()
    val customTab = CustomTabsIntent.Builder()
    customTab.setDefaultColorSchemeParams(tabIntent)
    customTab.build().launchUrl(this, Uri.parse(url))
}

/**
 * Checks whether the JSON response contains `"result": "true"`.
 * Returns false if the JSON cannot be parsed.
 */
fun Context.isResultSuccess(json: String): Boolean {
    val obj = ResponseParser.parseResponse(this, json) ?: return false
    return try {
        // A missing "result" key throws and is caught below, so it also yields false.
        obj.getString("result") == "true"
    } catch (e: org.json.JSONException) {
        e.printStackTrace()
        false
    }
}

/**
 * Opens an email client with [email] as the recipient. Shows a toast if none installed.
 */
fun Context.sendEmail(email: String) {
    val intent = Intent(android.content.Intent.ACTION_SENDTO).apply {
        type = "message/rfc822"
        data = Uri.parse("mailto:$email")
        // Needed because the receiver may not be an Activity; starting an activity from another
        // Context without this flag throws.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        android.widget.Toast.makeText(this, "No email clients installed.", android.widget.Toast.LENGTH_SHORT).show()
    }
}

/**
 * Shares [text] as Spanned HTML via a share sheet.
 */
fun Context?.shareText(text: String) {
    val share = Intent(Intent.ACTION_SEND)
    share.type = "text/plain"
    // The shared extra is the plain string form of toSpannedHtml(), matching the text/plain type.
    val shareBody = text.toSpannedHtml().toString()
    share.putExtra(Intent.EXTRA_TEXT, shareBody)
    // A null receiver builds the intent but never starts it.
    share.also { this?.startActivity(Intent.createChooser(it, "Share via")) }
}
