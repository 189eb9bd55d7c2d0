/*
 * Two selection modes: one item at a time, or many items.
 */
package app.imagedownload

enum class SelectionMode {
    SINGLE, MULTI
}
