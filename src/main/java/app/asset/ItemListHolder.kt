/*
 * Exposes a group's items as a plain list of ListItem entries.
 */
package app.asset

import app.result.ListItem

interface ItemListHolder {
    val itemList : List<ListItem>
}
