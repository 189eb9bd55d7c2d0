package id.mit.ineom.mobile.android.util

import android.view.KeyEvent
import app.callbacks3.KeyHandler
import java.io.Closeable

/**
 * A container for multiple [KeyHandler]s. A key event goes to each of them in turn until one
 * handles it.
 */
class KeyListenerRegistry: Closeable {
    private val listeners = mutableMapOf<String, KeyHandler>()
    fun addListener(key: String, listener: KeyHandler) {
        // Adding under an existing key replaces the earlier handler.
        listeners[key] = listener
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // mutableMapOf keeps insertion order, so earlier handlers get the event first.
        for ((key, value) in listeners) {
            if (value.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return false
    }

    override fun close() {
        // After close, every key event returns false until handlers are added again.
        listeners.clear()
    }
}
