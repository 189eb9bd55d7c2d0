/*
 * A UI message is either the dismissed marker or an error carrying its display text.
 */
package app.common

sealed interface UiMessage {
    object Dismissed : UiMessage

    data class Error(
        val message: String,
    ) : UiMessage
}
