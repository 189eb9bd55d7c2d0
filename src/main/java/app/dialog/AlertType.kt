/*
 * Lists four alert kinds: confirmation, success, error and information.
 */
package app.dialog

enum class AlertType {
    CONFIRMATION,
    SUCCESS,
    ERROR,
    INFORMATION,
}
