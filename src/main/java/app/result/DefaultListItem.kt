/*
 * Plain immutable ListItem holding an id, a code and a display name.
 */
package app.result

data class DefaultListItem(
    override val itemId: String,
    override val itemCode: String,
    override val itemName: String
) : ListItem
