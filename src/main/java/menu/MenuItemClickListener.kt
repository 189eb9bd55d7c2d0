/*
 * Wraps a MenuItem action as a View click listener that always passes the item fixed at
 * construction and ignores the clicked view.
 */
package menu

import id.mit.cts.data.MenuItem

class MenuItemClickListener(
    private val action: (MenuItem) -> Unit,
    private val item: MenuItem
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        action(item)
    }
}
