package app.callbacks3

import android.view.KeyEvent

/**
 * [KeyHandler] used to get feed from Key Event.
 */
fun interface KeyHandler {
    /**
     * Return true when the event is consumed, as Android key handling expects.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
}
