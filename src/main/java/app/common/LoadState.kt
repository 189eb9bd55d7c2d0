/*
 * A sealed load state: idle, in progress with an integer progress value, or failed with its
 * exception.
 */
package app.common

sealed class LoadState {
    object Idle : LoadState()

    data class Progress(
        val progress: Int,
    ) : LoadState()

    data class Failed(
        val e: Exception,
    ) : LoadState()
}
