/*
 * Defines a single-value action type whose one constant is OPEN_APPS.
 */
package app.model4

enum class AppsAction {
    OPEN_APPS
}
