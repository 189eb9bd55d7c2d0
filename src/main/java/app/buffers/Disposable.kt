package app.buffers

/**
 * A buffer that holds memory of its own to release; [dispose2] releases it.
 */
interface Disposable {
    fun dispose()
}
