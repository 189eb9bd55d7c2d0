package app.common

import android.util.Log

/** Debug line of the modules (host installation, events, network). */
fun logMessage(tag: String, text: String) {
    Log.d(tag, text)
}
