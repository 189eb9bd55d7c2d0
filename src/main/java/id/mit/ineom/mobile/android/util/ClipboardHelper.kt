package id.mit.ineom.mobile.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /**
     * Replaces the current primary clip.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String, label: String?) {
        // A null label falls back to a fixed placeholder.
        @Suppress("NAME_SHADOWING")
        val label = label ?: "<from_app>"
        // Gets a handle to the clipboard service.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a new text clip to put on the clipboard.
        val clip = ClipData.newPlainText(label, text)
        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
    }
}
