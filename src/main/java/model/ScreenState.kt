package model

/**
 * What a field view that loads its content shows: nothing yet, a loading state, the content at
 * a path, or a failure.
 */
sealed class ScreenState {
    object Idle : ScreenState()

    object Loading : ScreenState()

    data class Ready(val path: String) : ScreenState()

    object Error : ScreenState()
}
