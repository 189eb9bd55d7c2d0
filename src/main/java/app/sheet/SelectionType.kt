/*
 * Whether a selection allows one item or several.
 */
package app.sheet

enum class SelectionType {
    SINGLE, MULTIPLE
}
