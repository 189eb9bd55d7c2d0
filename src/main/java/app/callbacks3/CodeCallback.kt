package app.callbacks3

/**
 * Callback that return String representation
 */
interface CodeCallback {
    /**
     * Kept separate from onDone, so completion can be signalled without a code.
     */
    fun onCode(code: String)
    fun onDone()
}
