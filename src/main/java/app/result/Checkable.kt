/*
 * Marks a list item that carries a checked or unchecked state.
 */
package app.result

interface Checkable : ListItem {

    val isChecked: Boolean

}
