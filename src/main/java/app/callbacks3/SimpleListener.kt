package app.callbacks3

/**
 * Callback that doesn't provide any detail information.
 */
interface SimpleListener {
    /**
     * Takes no arguments, for events where the call itself is the whole message.
     */
    fun onEvent()
}
