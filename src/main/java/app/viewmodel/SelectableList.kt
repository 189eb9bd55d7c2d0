/*
 * A list of items with a title and subtitle, whose count is derived from items.
 */
package app.viewmodel

interface SelectableList<T> {
    val items: List<T>
    val count get() = items.size
    val title: String
    val subtitle: String
}
