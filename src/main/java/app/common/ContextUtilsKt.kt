/*
 * Extension helpers on Context that read the night-mode flag, resolve colors, insert entries into
 * the shared Downloads collection and find the Activity behind a Context. appCompatActivity builds
 * on activity, which unwraps ContextWrapper layers until it reaches an Activity or runs out of
 * wrappers.
 */
@file:JvmName("ContextUtilsKt")

package app.common

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.io.IOException

inline val Context.isDarkMode: Boolean
    get() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> false
    }

// Creates a new entry in the shared Downloads collection and returns its URI.
fun Context.insertDownloadUri(filename: String, mimeType: String?): Uri {
    val resourceContentResolver = applicationContext.contentResolver
    val contentValues = ContentValues()
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
    if (mimeType != null) {
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
    }
    // MediaStore.Downloads and VOLUME_EXTERNAL_PRIMARY need API 29 or later. A null insert result
    // becomes an IOException, so callers get either a URI or an exception.
    val save = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    return resourceContentResolver.insert(save, contentValues)
        ?: throw IOException("Cannot access Download directory")
}

val Context.appCompatActivity: AppCompatActivity?
    get() {
        val active = this.activity
        // Yields null both when no Activity is found and when the Activity found is not an
        // AppCompatActivity.
        return active as? AppCompatActivity
    }

inline fun Context.color(
    @ColorRes color: Int,
): Int = ContextCompat.getColor(this, color)

// Walks the ContextWrapper chain until an Activity is found.
val Context.activity: Activity?
    get() {
        var currentContext: Context? = this
        while (currentContext !is Activity) {
            // A context that is not a wrapper, or a wrapper whose base is null, ends the search
            // with null.
            currentContext = (currentContext as? ContextWrapper)?.baseContext ?: return null
        }
        return currentContext
    }
